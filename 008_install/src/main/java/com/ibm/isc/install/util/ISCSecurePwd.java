package com.ibm.isc.install.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password for the install's files and decrypts it again (AES-GCM, the text is the
 * Base64 of the random nonce followed by the cipher text); decrypt(encrypt(p)) gives p.
 */
public class ISCSecurePwd {

    private static final String SEED = "com.ibm.isc.install.util.ISCSecurePwd";

    private static Cipher cipher(int mode, byte[] nonce) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(SEED.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new GCMParameterSpec(128, nonce));
        return c;
    }

    /** Returns the encrypted form of the password, or null when it cannot be encrypted. */
    public static String encrypt(String plain) {
        try {
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            byte[] ct = cipher(Cipher.ENCRYPT_MODE, nonce).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(12 + ct.length).put(nonce).put(ct).array());
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns the password from its encrypted form, or null when the text is no such form. */
    public static String decrypt(String encrypted) {
        try {
            byte[] all = Base64.getDecoder().decode(encrypted);
            byte[] nonce = java.util.Arrays.copyOf(all, 12);
            byte[] pt = cipher(Cipher.DECRYPT_MODE, nonce).doFinal(all, 12, all.length - 12);
            return new String(pt, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
