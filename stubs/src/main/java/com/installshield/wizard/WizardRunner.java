/*
 * Stand-in for the installer wizard host: runs one bean from the command line.
 * <pre>
 * WizardRunner [-ui silent|console|awt|swing] [-id beanId] [-P name=value]... beanClass [property=value]...
 * </pre>
 * It makes the bean, gives it a wizard with the registry and IBM i services, sets its properties
 * (a property given twice fills a String[]; field.value=... and field.validatorData=... go to a
 * validator's field), then runs an action, evaluates a condition or validates, and prints the
 * outcome and every property the bean's own class reads out, as name=value lines.
 */
package com.installshield.wizard;

import com.ibm.wizard.platform.as400.service.os400.OS400Service;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.util.Log;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.swing.SwingWizardUI;
import com.installshield.wizardx.panels.UserInputFieldValidator;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WizardRunner {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: WizardRunner [-ui silent|console|awt|swing] [-id beanId] [-P name=value]... beanClass [property=value]...");
            System.exit(2);
        }
        for (Map.Entry<String, String> e : run(args).entrySet()) System.out.println(e.getKey() + "=" + e.getValue());
    }

    public static Map<String, String> run(String... args) throws Exception {
        String ui = "silent", id = "bean";
        Map<String, String> product = new LinkedHashMap<>();
        int i = 0;
        for (; i < args.length - 1 && args[i].startsWith("-"); i += 2) {
            if (args[i].equals("-ui")) ui = args[i + 1];
            else if (args[i].equals("-id")) id = args[i + 1];
            else if (args[i].equals("-P")) product.put(args[i + 1].substring(0, args[i + 1].indexOf('=')), args[i + 1].substring(args[i + 1].indexOf('=') + 1));
            else throw new IllegalArgumentException("unknown option " + args[i]);
        }
        Wizard wizard = new Wizard(ui.equals("awt") ? new AWTWizardUI() : ui.equals("swing") ? new SwingWizardUI()
                : ui.equals("console") ? new ConsoleWizardUI() : null);
        wizard.getServices().getProductProperties().putAll(product);
        wizard.getServices().putService(RegistryService.NAME, new RegistryService());
        wizard.getServices().putService(OS400Service.NAME, new OS400Service());
        wizard.setProgressRenderer(p -> Log.logEvent(wizard, Log.MSG2, p.getPercentComplete() + "% " + p.getStatusDescription()));

        Object bean = Class.forName(args[i]).getDeclaredConstructor().newInstance();
        WizardBean host = bean instanceof WizardBean ? (WizardBean) bean : new WizardBean();
        host.setBeanId(id);
        host.setWizard(wizard);
        wizard.getWizardTree().add(host);
        Map<String, List<String>> props = new LinkedHashMap<>();
        for (i++; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            props.computeIfAbsent(args[i].substring(0, eq), k -> new ArrayList<>()).add(args[i].substring(eq + 1));
        }
        for (Map.Entry<String, List<String>> p : props.entrySet()) {
            boolean toField = bean instanceof UserInputFieldValidator && p.getKey().startsWith("field.");
            setProperty(toField ? ((UserInputFieldValidator) bean).getField() : bean, toField ? p.getKey().substring(6) : p.getKey(), p.getValue());
        }

        Map<String, String> out = new TreeMap<>();
        if (bean instanceof WizardAction) {
            ((WizardAction) bean).execute(new WizardBeanEvent(wizard));
        } else if (bean instanceof WizardBeanCondition) {
            ((WizardBeanCondition) bean).setWizardBean(host);
            out.put("condition", String.valueOf(((WizardBeanCondition) bean).evaluate()));
        } else if (bean instanceof UserInputFieldValidator) {
            ((UserInputFieldValidator) bean).setWizard(wizard);
            out.put("validate", String.valueOf(((UserInputFieldValidator) bean).validate()));
        }
        for (Method m : bean.getClass().getMethods()) {
            String n = m.getName();
            String pkg = m.getDeclaringClass().getPackageName();
            if (m.getParameterCount() > 0 || Modifier.isStatic(m.getModifiers()) || pkg.startsWith("java") || pkg.startsWith("com.installshield")) continue;
            int skip = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
            if (skip == 0 || n.length() == skip) continue;
            String name = Character.toLowerCase(n.charAt(skip)) + n.substring(skip + 1);
            try {
                Object v = m.invoke(bean);
                out.put(name, v instanceof Object[] ? String.join(",", toStrings((Object[]) v)) : String.valueOf(v));
            } catch (Exception e) {
                out.put(name, "!" + (e.getCause() != null ? e.getCause() : e));
            }
        }
        return out;
    }

    private static String[] toStrings(Object[] a) {
        String[] s = new String[a.length];
        for (int i = 0; i < a.length; i++) s[i] = String.valueOf(a[i]);
        return s;
    }

    private static void setProperty(Object target, String name, List<String> values) throws Exception {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(setter) || m.getParameterCount() != 1) continue;
            Class<?> t = m.getParameterTypes()[0];
            String v = values.get(values.size() - 1);
            Object arg = t == String[].class ? values.toArray(new String[0]) : t == int.class ? Integer.valueOf(v)
                    : t == long.class ? Long.valueOf(v) : t == boolean.class ? Boolean.valueOf(v) : t == String.class ? v : null;
            if (arg != null) {
                m.invoke(target, arg);
                return;
            }
        }
        throw new IllegalArgumentException("no property " + name + " on " + target.getClass().getName());
    }
}
