/*
 * Stand-in for the portal server's portlet registry (the portal server is a host program that
 * cannot be had): holds the installed portlet applications and their portlet definitions.
 * install() does what the portal's deployment of a portlet application does.
 */
package com.ibm.wps.services.registry;

import com.ibm.portal.ObjectID;
import com.ibm.wps.datastore.ApplicationDescriptor;
import com.ibm.wps.services.identification.IdentificationMgr;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.pluto.om.common.Description;
import org.apache.pluto.om.common.DisplayName;
import org.apache.pluto.om.common.Language;
import org.apache.pluto.om.common.LanguageSet;
import org.apache.pluto.om.common.ParameterSet;
import org.apache.pluto.om.common.PreferenceSet;
import org.apache.pluto.om.common.SecurityRoleRefSet;
import org.apache.pluto.om.portlet.ContentTypeSet;
import org.apache.pluto.om.portlet.PortletApplicationDefinition;
import org.apache.pluto.om.portlet.PortletDefinition;
import org.apache.pluto.om.portlet.PortletDefinitionList;
import org.apache.pluto.om.servlet.ServletDefinition;
import org.apache.pluto.om.servlet.WebApplicationDefinition;

/**
 * Keeps portlets and their applications in memory, each with a fresh id from IdentificationMgr,
 * found by id or by application UID plus portlet name. An application is made by the first
 * install() naming its UID and then shared by its later portlets. A definition answers only its
 * id, name, standard flag, application and an English title; its other parts are null.
 */
public class PortletRegistry {

    private static final PortletRegistry INSTANCE = new PortletRegistry();

    private final Map definitions = new HashMap();
    private final Map definitionsByName = new HashMap();
    private final Map applications = new HashMap();
    private final Map applicationsByUID = new HashMap();

    public static PortletRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized PortletDefinition getPortletDefinition(ObjectID id) {
        return (PortletDefinition) definitions.get(id);
    }

    /** The id of the portlet of the application, or null. */
    public synchronized ObjectID getPortletDefinitionID(String applicationUID, String portletName) {
        Definition def = (Definition) definitionsByName.get(applicationUID + "/" + portletName);
        return def == null ? null : def.id;
    }

    public synchronized ApplicationDescriptor getApplication(ObjectID id) {
        return (ApplicationDescriptor) applications.get(id);
    }

    /** Installs a portlet of the application (made on first use); title is its English title. */
    public synchronized com.ibm.wps.pe.om.definition.PortletDefinition install(String applicationUID,
            String portletName, String title, boolean standard) {
        Application app = (Application) applicationsByUID.get(applicationUID);
        if (app == null) {
            app = new Application(IdentificationMgr.getIdentification().createObjectID(null), applicationUID);
            applications.put(app.id, app);
            applicationsByUID.put(applicationUID, app);
        }
        // Installing the same application and portlet name again makes a new id; the name lookup
        // then gives the new definition, while the old id still resolves to the old one.
        Definition def = new Definition(IdentificationMgr.getIdentification().createObjectID(null), portletName,
                title, standard, app);
        definitions.put(def.id, def);
        definitionsByName.put(applicationUID + "/" + portletName, def);
        return def;
    }

    private static final class Application implements PortletApplicationDefinition, ApplicationDescriptor {

        private final ObjectID id;
        private final String uid;

        Application(ObjectID id, String uid) {
            this.id = id;
            this.uid = uid;
        }

        public ObjectID getId() {
            return id;
        }

        public String getGUID() {
            return uid;
        }

        public String getVersion() {
            return null;
        }

        public PortletDefinitionList getPortletDefinitionList() {
            return null;
        }

        public WebApplicationDefinition getWebApplicationDefinition() {
            return null;
        }
    }

    private static final class Definition implements com.ibm.wps.pe.om.definition.PortletDefinition {

        private final ObjectID id;
        private final String name;
        private final String title;
        private final boolean standard;
        private final Application application;

        Definition(ObjectID id, String name, String title, boolean standard, Application application) {
            this.id = id;
            this.name = name;
            this.title = title;
            this.standard = standard;
            this.application = application;
        }

        public ObjectID getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isStandard() {
            return standard;
        }

        public PortletApplicationDefinition getPortletApplicationDefinition() {
            return application;
        }

        public LanguageSet getLanguageSet() {
            return new LanguageSet() {
                public Iterator iterator() {
                    return Collections.emptyIterator();
                }

                public Iterator getLocales() {
                    return Collections.singleton(Locale.ENGLISH).iterator();
                }

                public Language get(Locale locale) {
                    return null;
                }

                public Locale getDefaultLocale() {
                    return Locale.ENGLISH;
                }
            };
        }

        public DisplayName getDisplayName(final Locale locale) {
            if (!Locale.ENGLISH.equals(locale)) {
                return null;
            }
            return new DisplayName() {
                public String getDisplayName() {
                    return title;
                }

                public Locale getLocale() {
                    return locale;
                }
            };
        }

        public String getClassName() {
            return null;
        }

        public Description getDescription(Locale locale) {
            return null;
        }

        public ParameterSet getInitParameterSet() {
            return null;
        }

        public SecurityRoleRefSet getInitSecurityRoleRefSet() {
            return null;
        }

        public PreferenceSet getPreferenceSet() {
            return null;
        }

        public ContentTypeSet getContentTypeSet() {
            return null;
        }

        public ServletDefinition getServletDefinition() {
            return null;
        }

        public String getExpirationCache() {
            return null;
        }

        public ClassLoader getPortletClassLoader() {
            return null;
        }
    }
}
