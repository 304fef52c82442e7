/*
 * Stand-in for the portal server's Logger (the portal server is a host program that cannot be
 * had). Messages (levels below TRACE_HIGH) are always printed to System.err with the text that
 * their MessageCode's bundle gives; trace output (entry, exit, text) is printed only when the
 * system property "wps.trace" is "true".
 */
package com.ibm.wps.logging;

import com.ibm.wps.util.MessageCode;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Logger {

    private static final int TRACE_HIGH = 110;

    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public boolean isLogging(int level) {
        return level < TRACE_HIGH || Boolean.getBoolean("wps.trace");
    }

    /** The text of a message code from its bundle, its {n} filled from params. */
    public static String getText(MessageCode code, Object[] params) {
        String text;
        try {
            text = ResourceBundle.getBundle(code.getBundleBaseName(), Locale.getDefault(),
                    code.getClassLoader()).getString(code.getKey());
        } catch (MissingResourceException e) {
            return code.toString();
        }
        return params == null || params.length == 0 ? text : MessageFormat.format(text, params);
    }

    public void message(int level, String method, MessageCode code, Object... args) {
        if (isLogging(level)) {
            Object[] params = args;
            Throwable t = null;
            if (args.length > 0 && args[args.length - 1] instanceof Throwable) {
                t = (Throwable) args[args.length - 1];
                params = args.length == 2 && args[0] instanceof Object[] ? (Object[]) args[0] : new Object[0];
            }
            print(level, method, getText(code, params), t);
        }
    }

    public void text(int level, String method, String text, Object... args) {
        if (isLogging(level)) {
            Throwable t = args.length > 0 && args[args.length - 1] instanceof Throwable
                    ? (Throwable) args[args.length - 1] : null;
            print(level, method, text, t);
        }
    }

    public void entry(int level, String method, Object... args) {
        if (isLogging(level)) {
            print(level, method, "entry " + java.util.Arrays.deepToString(args), null);
        }
    }

    public void exit(int level, String method, Object... args) {
        if (isLogging(level)) {
            print(level, method, "exit " + java.util.Arrays.deepToString(args), null);
        }
    }

    private void print(int level, String method, String text, Throwable t) {
        System.err.println("[" + level + "] " + name + " " + method + ": " + text);
        if (t != null) {
            t.printStackTrace();
        }
    }
}
