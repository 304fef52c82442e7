/*
 * Stand-in for the portal server's credential vault (the portal server is a host program that
 * cannot be had): keeps vault segments, credential slots and the secrets stored in them in memory.
 */
package com.ibm.wps.services.credentialvault;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.puma.User;
import com.ibm.wps.sso.credentialvault.CredentialSlot;
import com.ibm.wps.sso.credentialvault.secrets.UserPasswordCredentialSecret;

import java.security.Principal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;

public class Vault {

    private static final Map SEGMENTS = new HashMap();
    private static final Map SLOTS = new HashMap();
    private static final Map SECRETS = new HashMap();

    /** The vault segments (VaultSegmentConfig) by name. */
    public static synchronized Map listSegments() {
        return new HashMap(SEGMENTS);
    }

    /** The slot configurations (CredentialSlotConfig) by slot name, for the slot commands. */
    public static Map slots() {
        return SLOTS;
    }

    public static synchronized void addCredential(CredentialSlot slot, UserPasswordCredentialSecret secret, User user)
            throws CommandException {
        if (SECRETS.containsKey(key(slot, user))) {
            throw new CommandException("A credential is already stored in " + slot + " for " + user);
        }
        SECRETS.put(key(slot, user), secret);
    }

    public static synchronized void modifyCredential(CredentialSlot slot, UserPasswordCredentialSecret secret, User user)
            throws CommandException {
        if (!SECRETS.containsKey(key(slot, user))) {
            throw new CommandException("No credential is stored in " + slot + " for " + user);
        }
        SECRETS.put(key(slot, user), secret);
    }

    /** The stored user id (as principal) and secret (as private credential). */
    public static synchronized Subject getCredential(CredentialSlot slot, User user, Map options) throws CommandException {
        final UserPasswordCredentialSecret secret = (UserPasswordCredentialSecret) SECRETS.get(key(slot, user));
        if (secret == null) {
            throw new CommandException("No credential is stored in " + slot + " for " + user);
        }
        Principal principal = new Principal() {
            public String getName() {
                return secret.getUserId();
            }
        };
        return new Subject(true, Collections.singleton(principal), Collections.EMPTY_SET, Collections.singleton(secret));
    }

    /** Forgets a slot and the secrets stored in it. */
    public static synchronized void deleteSlot(String slotName) {
        SLOTS.remove(slotName);
        SECRETS.keySet().removeIf(key -> ((String) key).startsWith(slotName + "/"));
    }

    private static String key(CredentialSlot slot, User user) {
        return slot + "/" + user;
    }
}
