/*
 * Describes one Windows registry entry whose root, key name, value and file can each be set per
 * operating-system name, with a "Default" entry as fallback, all kept in Hashtables. Each registry
 * operation looks up the settings for the current os.name system property, splits the full key
 * name into a key path and a value name, and passes them to native methods. An
 * UnsatisfiedLinkError from those native methods is caught, and the operation yields null or false
 * instead. delete and deleteRecursive change the stored default key name while they run, so they
 * also act on this object's state.
 */
package com.ibm.isc.install.impl;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class WindowsRegistryObject {

    public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Maps an OS name or "Default" to a full key name; the last backslash or slash separates the
     * key path from the value name.
     */
    Hashtable keyName = new Hashtable();

    Hashtable keyValue = new Hashtable();

    Hashtable fileName = new Hashtable();

    Hashtable keyRoot = new Hashtable();

    /**
     * Chooses only how getValue converts what it reads; setValue decides by the runtime type of
     * the stored value instead.
     */
    int valueType = REGISTRY_STRING;

    public static int REGISTRY_STRING = 0;

    public static int REGISTRY_INT = 1;

    InputStream inputStream = null;

    RandomAccessFile logStream = null;

    // Registry root keys

    public final static int HKEY_CLASSES_ROOT = 0x80000000;

    /**
     * These are the predefined Windows registry root handles, passed as the root argument of the
     * native calls.
     */
    public final static int HKEY_CURRENT_USER = 0x80000001;

    public final static int HKEY_LOCAL_MACHINE = 0x80000002;

    public final static int HKEY_USERS = 0x80000003;


    public void setKeyRoot(String OS, int root) {
        this.keyRoot.put(OS, new Integer(root));
    }

    public void setKeyRoot(int root) {
        this.keyRoot.put("Default", new Integer(root));
    }

    /**
     * A root set for the given OS wins; otherwise the default root is used, and -1 is returned
     * when neither was set.
     */
    public int getKeyRoot(String OS) {
        Integer i = (Integer) this.keyRoot.get(OS);
        if (i == null) return getKeyRoot();
        return i.intValue();
    }

    public int getKeyRoot() {
        Integer i = (Integer) this.keyRoot.get("Default");
        if (i == null) return -1;
        return i.intValue();
    }

    public void setKeyName(String OS, String key) {
        this.keyName.put(OS, key);
    }

    public void setKeyName(String key) {
        this.keyName.put("Default", key);
    }

    public String getKeyName(String OS) {
        if (this.keyName.get(OS) == null) return getKeyName();
        return (String) this.keyName.get(OS);
    }

    public String getKeyName() {
        return (String) this.keyName.get("Default");
    }
    
    /**
     * For "Software\\Vendor\\Value" this gives "Software\\Vendor"; a name without any separator is
     * returned whole.
     */
    public String getKeyPath(String OS) {
        
        String gkeyName = (String) this.keyName.get(OS);
        // An OS with no key name of its own falls back to the default, so the default key name
        // must be set or the lastIndexOf call throws NullPointerException.
        if (gkeyName == null && !OS.equals("Default")) return getKeyPath();
        int pos = Math.max(gkeyName.lastIndexOf('\\'),gkeyName.lastIndexOf('/'));
        if (pos < 0) return gkeyName;
        gkeyName = gkeyName.substring(0,pos);
        return gkeyName;
    }

    public String getKeyPath() {
        return getKeyPath("Default");
    }
    /**
     * For "Software\\Vendor\\Value" this gives "Value", which is the text after the last
     * separator; a name without a separator gives "".
     */
    public String getKeyNameName(String OS) {
        
        String keyNameName = (String) this.keyName.get(OS);
        if (keyNameName == null && !OS.equals("Default")) return getKeyNameName();
        int pos = Math.max(keyNameName.lastIndexOf('\\'),keyNameName.lastIndexOf('/'));
        if (pos < 0) return "";
        keyNameName = keyNameName.substring(pos+1);
        return keyNameName;
    }

    public String getKeyNameName() {
        return getKeyNameName("Default");
    }

    public void setKeyValue(String OS, Object value) {
        this.keyValue.put(OS, value);
    }

    public void setKeyValue(Object value) {
        this.keyValue.put("Default", value);
    }

    public Object getKeyValue(String OS) {
        if (this.keyValue.get(OS) == null) return getKeyValue();
        return this.keyValue.get(OS);
    }

    public Object getKeyValue() {
        return this.keyValue.get("Default");
    }

    public void setFile(String OS, String filename) {
        this.fileName.put(OS, filename);
    }

    public void setFile(String filename) {
        this.fileName.put("Default", filename);
    }

    public String getFile(String OS) {
        if (this.fileName.get(OS) == null) return getFile();
        return (String) this.fileName.get(OS);
    }

    public String getFile() {
        return (String) this.fileName.get("Default");
    }

    public void setTypeString() {
        valueType = REGISTRY_STRING;
    }

    public void setTypeInt() {
        valueType = REGISTRY_INT;
    }

    public int getType() {
        return valueType;
    }

    /**
     * Lists the subkeys of the full key name, which is not split into path and name here. The
     * native result holds names separated by backticks, so "Sub1`Sub2" gives [Sub1, Sub2]. An
     * empty result or an unlinked native method gives null, and StringTokenizer skips the empty
     * tokens that adjacent backticks would create.
     */
    public Vector enumerate() {
        Vector v = new Vector();
        String i = "";
        int root = getKeyRoot(System.getProperty("os.name"));
        String key = getKeyName(System.getProperty("os.name"));
        try {
            i = getRegKeyEnumerateWin(root, key);
            if (i.length() == 0) return null;
            String c = "";
            StringTokenizer st = new StringTokenizer(i, "`");
            while (st.hasMoreTokens()) {
                c = st.nextToken();
                v.addElement(c);
            }
            return v;

        } catch (UnsatisfiedLinkError e) {
            return null;
        }
    }

    // Deletes this value or key; on success, also tries to delete the parent key
    public boolean delete() {
        // Tries to delete the value named by the last segment of the key name first; only if that
        // fails does it try to delete it as a key.
        boolean b = false;
        int root = getKeyRoot(System.getProperty("os.name"));
        String key = getKeyPath(System.getProperty("os.name"));
        String name = getKeyNameName(System.getProperty("os.name"));
        try {
            b = deleteRegKeyValueWin(root, key, name);
            if (!b) {
                b = deleteRegKeyWin(root, key, name);
            }
        } catch (UnsatisfiedLinkError e) {}
        // After a success, the default key name is set to its parent path and delete runs again,
        // so the deletion climbs through parent keys until a call fails; the saved name is then
        // put back.
        if (b) {
            String skn = getKeyName();
            setKeyName(getKeyPath());
            delete();
            setKeyName(skn);
        }
        return b;
    }

    // This method is recursive but only uses the default root and key name
    // of the Registry object
    public boolean deleteRecursive(WindowsRegistryObject reg, int rootValue,String keyName) {
        // Removes subkeys depth-first before the key itself, using the reg object's default root
        // and key name as the current position.
        reg.setKeyRoot(rootValue);
        reg.setKeyName(keyName);
        Vector v = reg.enumerate();
        if (v != null) {
            for (int i = 0;i<v.size();i++) {
               this.deleteRecursive(reg, rootValue, keyName+"\\"+v.elementAt(i));
            }
        }
        // The recursive calls overwrote reg's default root and name, so they are restored before
        // this key is deleted; the result reflects only this key.
        reg.setKeyRoot(rootValue);
        reg.setKeyName(keyName);
        boolean b = false;
        int root = reg.getKeyRoot(System.getProperty("os.name"));
        String key = reg.getKeyPath(System.getProperty("os.name"));
        String name = reg.getKeyNameName(System.getProperty("os.name"));
        try {
            b = deleteRegKeyValueWin(root, key, name);
            if (!b) {
                b = deleteRegKeyWin(root, key, name);
            }
        } catch (UnsatisfiedLinkError e) {}

        return b;
    }

    /**
     * The native read returns "" when there is no value, which is turned into null, and returns a
     * single backtick for a value that exists but is empty, which becomes "".
     */
    public Object getValue() {
        String i = "";
        int root = getKeyRoot(System.getProperty("os.name"));
        String key = getKeyPath(System.getProperty("os.name"));
        String name = getKeyNameName(System.getProperty("os.name"));
        try {
            i = getRegKeyValueWin(root, key, name);
            if (i.length() == 0) return null;
            if (i.equals("`")) {
                i = "";
            }

        } catch (UnsatisfiedLinkError e) {
            return null;
        }
        // For the int type the string is parsed as a decimal int: an empty value gives null, and a
        // non-numeric string throws NumberFormatException.
        if (getType() == REGISTRY_STRING) return i;
        if (i.length() == 0) return null;
        return new Integer(i);
    }

    /**
     * A String value is written as a string and an Integer as an int; any other type, or no value
     * at all, makes no native call and returns false.
     */
    public boolean setValue() {
        boolean i = false;
        int root = getKeyRoot(System.getProperty("os.name"));
        String key = getKeyPath(System.getProperty("os.name"));
        String name = getKeyNameName(System.getProperty("os.name"));
        Object value = getKeyValue(System.getProperty("os.name"));
        try {
            if (value instanceof String) {
                i = setRegKeyValueWin(root, key, name, (String) value);
            } else if (value instanceof Integer) {
                int valuei = ((Integer) value).intValue();
                i = setRegKeyValueIntWin(root, key, name, valuei);
            }
        } catch (UnsatisfiedLinkError e) {}
        return i;
    }
    
    /**
     * Each of the four maps is listed as an OS key line followed by its value line, both indented,
     * in Hashtable enumeration order, which is unspecified.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Registry entry:  ");
        sb.append("\n");
        Enumeration e = keyName.keys();
        while (e.hasMoreElements()) {
            String key = (String)e.nextElement();
            String value = (String)keyName.get(key);
            sb.append("     "+key+"\n");
            sb.append("     "+value+"\n");
        }
        Enumeration e1 = keyValue.keys();
        while (e1.hasMoreElements()) {
            String key = (String)e1.nextElement();
            Object value = keyValue.get(key);
            sb.append("     "+key+"\n");
            sb.append("     "+value+"\n");
        }
        Enumeration e2 = fileName.keys();
        while (e2.hasMoreElements()) {
            String key = (String)e2.nextElement();
            String value = (String)fileName.get(key);
            sb.append("     "+key+"\n");
            sb.append("     "+value+"\n");
        }
        Enumeration e3 = keyRoot.keys();
        while (e3.hasMoreElements()) {
            String key = (String)e3.nextElement();
            String value;
            if (keyRoot.containsKey(key)) {
                Integer I = (Integer)keyRoot.get(key);
                value = I.toString();
            } else {
                System.out.println("key not found in the ht");
                value = "";
            }
            sb.append("     "+key+"\n");
            sb.append("     "+value+"\n");
        }
        return sb.toString();
    }

    private native String getRegKeyValueWin(int root, String key, String name);

    private native boolean setRegKeyValueWin(int root, String key, String name,
            String value);

    private native boolean setRegKeyValueIntWin(int root, String key,
            String name, int value);

    private native boolean deleteRegKeyWin(int root, String key, String name);

    private native boolean deleteRegKeyValueWin(int root, String key,
            String name);

    private native String getRegKeyEnumerateWin(int root, String key);

}
