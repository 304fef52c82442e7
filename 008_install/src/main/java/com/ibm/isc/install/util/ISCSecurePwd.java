package com.ibm.isc.install.util;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password for the install's files and decrypts it again (AES-GCM, the text is the
 * Base64 of the random nonce followed by the cipher text); decrypt(encrypt(p)) gives p. The key
 * is random, made on first use in the file that the system property isc.securepwd.keyfile names
 * (default: .isc/securepwd.key in the user's home), which only its owner may read.
 */
public class ISCSecurePwd {

    private static synchronized byte[] key() throws Exception {
        File file = new File(System.getProperty("isc.securepwd.keyfile", System.getProperty("user.home") + "/.isc/securepwd.key"));
        if (!file.exists()) {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            file.getAbsoluteFile().getParentFile().mkdirs();
            file.createNewFile();
            file.setReadable(false, false);
            file.setReadable(true, true);
            Files.write(file.toPath(), key);
        }
        return Files.readAllBytes(file.toPath());
    }

    private static Cipher cipher(int mode, byte[] nonce) throws Exception {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec(key(), "AES"), new GCMParameterSpec(128, nonce));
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
