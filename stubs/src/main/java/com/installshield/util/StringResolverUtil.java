package com.installshield.util;

import com.installshield.wizard.service.WizardServices;

/** Stand-in for the installer framework's string resolver: hands the string to the wizard services. */
public class StringResolverUtil {
    public static String resolveString(String s, Object product, Object bean, Object context, WizardServices ws) {
        return ws == null ? s : ws.resolveString(s);
    }
}
