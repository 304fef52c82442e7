package com.ibm.isc.base.mesg;

import static org.junit.jupiter.api.Assertions.assertTrue;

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
        for (Class cls : classes) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.getType() != MessageCode.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                MessageCode code = (MessageCode) field.get(null);
                ResourceBundle bundle = ResourceBundle.getBundle(code.getBundleBaseName(), Locale.ROOT, code.getClassLoader());
                count++;
                if (!bundle.containsKey(code.getKey())) {
                    missing.add(cls.getSimpleName() + "." + field.getName() + " -> " + code.getKey());
                }
            }
        }
        assertTrue(count > 100, "message codes found: " + count);
        assertTrue(missing.isEmpty(), "keys missing from their base bundles: " + missing);
    }
}
