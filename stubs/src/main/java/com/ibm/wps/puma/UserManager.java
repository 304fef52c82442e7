/*
 * Stand-in for the portal server's user management (the portal server is a host program that
 * cannot be had). Users come from the properties file named by the system property
 * "wps.users.file", one line per user: uid=password:group1,group2 (no file: no users).
 */
package com.ibm.wps.puma;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class UserManager {

    private static final String USERS_FILE = "wps.users.file";

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager instance() {
        return INSTANCE;
    }

    /** The users whose user id ("uid") is the given one. */
    public List findByAttribute(String userID) {
        return findByAttribute("uid", userID);
    }

    /** The users whose attribute has the value; a user has only the attribute "uid". */
    public List findByAttribute(String attribute, String value) {
        String file = System.getProperty(USERS_FILE);
        if (!"uid".equals(attribute) || file == null || value == null) {
            return Collections.EMPTY_LIST;
        }
        Properties users = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            users.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read users file " + file, e);
        }
        String entry = users.getProperty(value);
        if (entry == null) {
            return Collections.EMPTY_LIST;
        }
        int colon = entry.indexOf(':');
        List groups = new ArrayList();
        if (colon >= 0) {
            String[] names = entry.substring(colon + 1).split(",");
            for (int i = 0; i < names.length; i++) {
                if (names[i].trim().length() > 0) {
                    groups.add(new Group(names[i].trim()));
                }
            }
        }
        return Collections.singletonList(new User(value, colon >= 0 ? entry.substring(0, colon) : entry, groups));
    }
}
