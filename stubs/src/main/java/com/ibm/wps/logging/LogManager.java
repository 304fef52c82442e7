/*
 * Stand-in for the portal server's LogManager (the portal server is a host program that cannot
 * be had): hands out one Logger per class or name.
 */
package com.ibm.wps.logging;

import java.util.HashMap;
import java.util.Map;

public class LogManager {

    private static final LogManager INSTANCE = new LogManager();

    private final Map loggers = new HashMap();

    public static LogManager getLogManager() {
        return INSTANCE;
    }

    public Logger getLogger(Class cls) {
        return getLogger(cls.getName());
    }

    public synchronized Logger getLogger(String name) {
        Logger logger = (Logger) loggers.get(name);
        if (logger == null) {
            logger = new Logger(name);
            loggers.put(name, logger);
        }
        return logger;
    }
}
