/*
 * Checks the message code constants of six message classes against their resource bundles. Every
 * static MessageCode field must name a key that exists in the root bundle it points to. A few
 * codes must also render French and Italian text with their arguments filled in. The first test
 * finds the constants by reflection, so new constants are covered without being listed.
 */
package com.ibm.isc.base.mesg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wps.logging.Logger;
import com.ibm.wps.util.MessageCode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class MessageBundlesTest {

    @Test
    void everyMessageCodeFindsItsKeyInItsBaseBundle() throws Exception {
        Class[] classes = { CommonMessages.class, EclipseMessages.class, StatusMessages.class,
                TaskingMessages.class, UIMessages.class, deployMessages.class };
        List<String> missing = new ArrayList<>();
        int count = 0;
        // Only static fields whose declared type is exactly MessageCode are checked; all other
        // fields are skipped.
        for (Class cls : classes) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.getType() != MessageCode.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // setAccessible lets private constants be read, and get(null) works because the
                // field is static.
                field.setAccessible(true);
                MessageCode code = (MessageCode) field.get(null);
                // Locale.ROOT loads only the base bundle, so a key that exists just in a
                // translation still counts as missing; the code's own class loader is used to find
                // the bundle.
                ResourceBundle bundle = ResourceBundle.getBundle(code.getBundleBaseName(), Locale.ROOT, code.getClassLoader());
                count++;
                if (!bundle.containsKey(code.getKey())) {
                    missing.add(cls.getSimpleName() + "." + field.getName() + " -> " + code.getKey());
                }
            }
        }
        // The lower bound on the count guards against the loop finding no fields at all, which
        // would leave the missing list empty and pass.
        assertTrue(count > 100, "message codes found: " + count);
        assertTrue(missing.isEmpty(), "keys missing from their base bundles: " + missing);
    }

    @Test
    void frenchAndItalianTextsFillTheirArguments() {
        // The default locale is JVM-wide state; the finally block restores it so later tests do
        // not see French or Italian.
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRENCH);
            // The expected French text has a space before the colon after the message id and the
            // Italian one below has none, so locale-specific formatting is checked as well.
            assertEquals("CWLAA1002E : L'utilisateur alice n'est pas autoris\u00e9 \u00e0 ex\u00e9cuter l'action demand\u00e9e.",
                    Logger.getText(TaskingMessages.MISSING_ACCESS, new Object[] { "alice" }));
            assertEquals("CWLAA2035E : Erreur lors de l'enregistrement du fichier portlet.xml.",
                    Logger.getText(deployMessages.ErrPersistFile, new Object[] { "portlet.xml" }));
            Locale.setDefault(Locale.ITALIAN);
            assertEquals("CWLAA1023E: L'applicazione portlet concreta tracker non \u00e8 installata.",
                    Logger.getText(TaskingMessages.PORTLET_APPL_NOT_FOUND, new Object[] { "tracker" }));
        } finally {
            Locale.setDefault(old);
        }
    }
}
