/*
 * Seals strings with AES-GCM under a 128-bit key made once per process, and opens them again.
 * encrypt writes a fresh random 12-byte IV, then the ciphertext and 16-byte tag, as Base64 without
 * line breaks; decrypt splits that same layout. The key lives only in memory, so a value sealed
 * before a process restart cannot be opened after it.
 */
package com.nathnetwork.xciptv.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps the server settings that Config holds encrypted in memory, with an AES key made when the
 * app runs. It decodes only what it encoded itself.
 */
public class Encrypt {
    private static final int IV_LENGTH = 12;
    private static SecretKey key;

    /**
     * Synchronized so that two first callers cannot each generate a key and seal values under
     * different keys.
     */
    private static synchronized SecretKey key() throws GeneralSecurityException {
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            key = generator.generateKey();
        }
        return key;
    }

    public static String encrypt(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // For a 5-byte input the output is 12 + 5 + 16 = 33 bytes, which Base64 turns into 44
            // characters.
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encrypted) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A changed value, or one sealed under another key, fails the GCM tag check and
            // surfaces as IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
