package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.InvalidUserNameException;
import com.ibm.isc.install.util.SystemServices;

/**
 * 
 * Class to attempt to ensure that a given user name is valid.
 * validateUserName tests the validity of the username and throws an
 * InvalidUserNameException if the username is invalid.
 * 
 */

public class ValidateUserName {

    public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Maximum name length is 20 characters on Windows and 8 elsewhere.
     */
    private static final int WINDOWS_UNLEN = 20;

    private static final int OTHER_UNLEN = 8;

    // //////////////////////////////////////////////////////////////////////////
    // METHOD: validateUserName
    // FUNCTION: Test the validity of a given user name.
    // PARAMS RequiredIn: name - Name to test for validity.
    // RETURN: Exception if the user name is invalid. Nothing is returned if it
    // is valid.
    // //////////////////////////////////////////////////////////////////////////
    public static void validateUserName(String name) throws InvalidUserNameException
    {
        int unlen = OTHER_UNLEN;

        if (SystemServices.isWindows()) {
            unlen = WINDOWS_UNLEN;
        }

        // An empty name passes both checks. A null name throws NullPointerException here.
        if (name.length() > unlen) {
            throw new InvalidUserNameException(
                                "ValidateUserName.validateUserName@0014: " + name
                                        + " exceeds eight characters");
        }

        // Only letters and digits (in any script) are accepted.
        for (int i = 0; i < name.length(); i++) {
            // Underscores, dots and hyphens are rejected, so "user_1" fails.
            if (!Character.isLetterOrDigit(name.charAt(i))) {
                throw new InvalidUserNameException(
                                   "ValidateUserName.validateUserName@0017: " + name
                                           + " is not a valid username");
            }
        }
    }
}
