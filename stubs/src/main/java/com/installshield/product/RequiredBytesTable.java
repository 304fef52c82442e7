package com.installshield.product;

import java.util.TreeMap;

/** Stand-in for the installer framework's table of bytes needed per directory. */
public class RequiredBytesTable {
    private final TreeMap<String, Long> bytes = new TreeMap<>();

    public void addBytes(String dir, long n) { bytes.merge(dir, n, Long::sum); }
    public String toString() { return bytes.toString(); }
}
