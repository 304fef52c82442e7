/*
 * Stand-in for the installer framework's wizard services: the named services a bean asks for and
 * the resolver of $P(product property), $D(temp|home), $N(path[,separator]), $L(bundle,key) and
 * $W(beanId.property) strings. Innermost expressions are resolved first.
 */
package com.installshield.wizard.service;

import com.installshield.util.FileUtils;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

public class WizardServices {
    private final Wizard wizard;
    private final Map<String, Object> services = new HashMap<>();
    private final Properties productProperties = new Properties();

    public WizardServices(Wizard wizard) { this.wizard = wizard; }

    public void putService(String name, Object service) { services.put(name, service); }

    public Object getService(String name) throws ServiceException {
        Object s = services.get(name);
        if (s == null) throw new ServiceException("service not available: " + name);
        return s;
    }

    public Properties getProductProperties() { return productProperties; }

    public String resolveString(String s) {
        for (int n = 0; s != null && n < 100; n++) {
            int start = -1;
            for (int i = s.length() - 3; i >= 0 && start < 0; i--) {
                if (s.charAt(i) == '$' && "PDNLW".indexOf(s.charAt(i + 1)) >= 0 && s.charAt(i + 2) == '(') start = i;
            }
            int end = start < 0 ? -1 : s.indexOf(')', start);
            if (end < 0) return s;
            s = s.substring(0, start) + resolveOne(s.charAt(start + 1), s.substring(start + 3, end)) + s.substring(end + 1);
        }
        return s;
    }

    private String resolveOne(char kind, String arg) {
        switch (kind) {
        case 'P':
            return productProperties.getProperty(arg.trim(), "");
        case 'D':
            if (arg.trim().equals("temp")) return System.getProperty("java.io.tmpdir");
            return arg.trim().equals("home") ? System.getProperty("user.home") : "";
        case 'N': {
            int c = arg.lastIndexOf(',');
            if (c >= 0 && arg.substring(c + 1).trim().length() == 1) {
                return FileUtils.normalizeFileName(arg.substring(0, c), arg.substring(c + 1).trim().charAt(0));
            }
            return FileUtils.normalizeFileName(arg, File.separatorChar);
        }
        case 'L': {
            int c = arg.indexOf(',');
            String key = arg.substring(c + 1).trim();
            try {
                return ResourceBundle.getBundle(arg.substring(0, Math.max(c, 0)).trim()).getString(key);
            } catch (MissingResourceException e) {
                return key;
            }
        }
        default: {
            int dot = arg.indexOf('.');
            WizardBean bean = dot < 0 ? null : wizard.getWizardTree().findWizardBean(arg.substring(0, dot).trim());
            if (bean == null) return "";
            String p = arg.substring(dot + 1).trim();
            for (String prefix : new String[] {"get", "is"}) {
                try {
                    Method m = bean.getClass().getMethod(prefix + Character.toUpperCase(p.charAt(0)) + p.substring(1));
                    return String.valueOf(m.invoke(bean));
                } catch (ReflectiveOperationException e) {
                    // try the next accessor form
                }
            }
            return "";
        }
        }
    }
}
