package com.installshield.util;

/** Stand-in for the installer framework's log: message types and the one place events are written (stderr). */
public class Log {
    public static final String MSG2 = "msg2";
    public static final String ERROR = "err";

    public static void logEvent(Object source, String type, Object message) {
        String name = source == null ? "" : source.getClass().getName();
        System.err.println("[" + type + "] " + name + ": " + message);
    }
}
