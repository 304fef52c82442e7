package com.ibm.isc.install.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixes that a fix pack level includes: level a.b.c.n includes the fix packs a.b.c.1 to
 * a.b.c.n. A fix that is not such a level includes no others.
 */
public class WAS_Implied_Fixes {

    public static String[] getAllFixesIn(String fix) {
        List<String> fixes = new ArrayList<>();
        if (fix != null && fix.matches("\\d+\\.\\d+\\.\\d+\\.\\d+")) {
            int dot = fix.lastIndexOf('.');
            int level = Integer.parseInt(fix.substring(dot + 1));
            for (int i = 1; i <= level; i++) fixes.add(fix.substring(0, dot + 1) + i);
        }
        return fixes.toArray(new String[0]);
    }
}
