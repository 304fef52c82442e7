package com.ibm.wizard.platform.as400;

/** Stand-in for the installer framework's IBM i path helper. */
public class IBMAS400PpkUtils {
    /** Gives the path in the integrated file system's form: forward slashes, none doubled. */
    public static String normalizePathToAS400(String path) {
        return path == null ? null : path.replace('\\', '/').replaceAll("/{2,}", "/");
    }
}
