package com.installshield.util;

import java.io.File;

/** Stand-in for the installer framework's file name helpers. */
public class FileUtils {
    public static boolean isAbsolute(String name) {
        return name != null && (new File(name).isAbsolute() || name.startsWith("/") || name.startsWith("\\"));
    }

    /** Turns both kinds of separator into this platform's and drops doubled ones. */
    public static String normalizeFileName(String name) {
        return normalizeFileName(name, File.separatorChar);
    }

    public static String normalizeFileName(String name, char sep) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            char d = (c == '/' || c == '\\') ? sep : c;
            if (d == sep && sb.length() > 1 && sb.charAt(sb.length() - 1) == sep) continue;
            sb.append(d);
        }
        return sb.toString();
    }
}
