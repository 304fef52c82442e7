/*
 * Titles of console resources: a Text holds a plain string, strings per language or a bundle key.
 */
package com.ibm.isclite.common.util;

import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.NlsRef;
import com.ibm.isc.wccm.base.NlsString;
import com.ibm.isc.wccm.base.Text;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TitleUtil {
	/** The text for the locale: the bundle entry of its key, its string for the language, or its plain string. */
	public static String getTitle(Locale locale, Text text, String moduleRef) throws TitleServiceException {
		if (text == null) return null;
		NlsRef ref = text.getNlsRef();
		if (ref != null && ref.getKey() != null) {
			try {
				return ResourceBundle.getBundle(ref.getLocationName(), locale).getString(ref.getKey());
			} catch (MissingResourceException e) {
				throw new TitleServiceException(ref.getLocationName() + ":" + ref.getKey());
			}
		}
		NlsString first = null;
		for (NlsString s : text.getNlsString()) {
			if (first == null) first = s;
			if (locale.getLanguage().equals(s.getLang())) return s.getValue();
		}
		return first != null ? first.getValue() : text.getString();
	}
	/** The entity's title, or its unique name when it has none that resolves. */
	public static String getTitle(Locale locale, com.ibm.isc.wccm.portletentities.PortletEntity entity, String moduleRef) {
		try {
			String t = getTitle(locale, entity.getTitle(), moduleRef);
			return t != null ? t : entity.getUniqueName();
		} catch (TitleServiceException e) {
			return entity.getUniqueName();
		}
	}
	/** A role's display name is its name. */
	public static String getRoleTitle(Locale locale, String role) { return role; }
	public static Text copyText(Text text) { return text == null ? null : (Text) EcoreUtil.copy(text); }
	public static Text createTitle(String value, Locale locale) {
		Text t = BaseFactory.eINSTANCE.createText();
		NlsString s = BaseFactory.eINSTANCE.createNlsString();
		s.setLang(locale.getLanguage());
		s.setValue(value);
		t.getNlsString().add(s);
		return t;
	}
	/** Gives a bundle reference without a module the module it belongs to. */
	public static void setTextDefaultModuleRef(Text text, String moduleRef) {
		if (text != null && text.getNlsRef() != null && (text.getNlsRef().getModuleRef() == null || text.getNlsRef().getModuleRef().length() == 0))
			text.getNlsRef().setModuleRef(moduleRef);
	}
}
