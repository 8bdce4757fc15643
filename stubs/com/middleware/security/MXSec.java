package com.middleware.security;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device security SDK's entry (not served). Its wrapper encrypts a buffer for a
 * caller under the caller's name and app key: here AES-CBC with a key hashed from both, the random
 * 16-byte IV ahead of the cipher text.
 */
public final class MXSec {
    private static final MXSec INSTANCE = new MXSec();
    private final MXWrapper wrapper = new MXWrapper();

    private MXSec() {
    }

    public static MXSec get() {
        return INSTANCE;
    }

    public MXWrapper getMXWrapper() {
        return wrapper;
    }

    public static final class MXWrapper {
        /** Signs plain text for caller name with appKey: HMAC-SHA256 under the key hashed from both, in hex. */
        public String atlasSign(String name, String appKey, int mode, String plain) {
            try {
                byte[] key = MessageDigest.getInstance("SHA-256").digest((name + ":" + appKey).getBytes(StandardCharsets.UTF_8));
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                StringBuilder hex = new StringBuilder();
                for (byte b : mac.doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Encrypts data for caller name with appKey; mode 0 is the only one this build uses. */
        public byte[] encrypt(String name, String appKey, int mode, byte[] data) {
            try {
                byte[] hash = MessageDigest.getInstance("SHA-256")
                        .digest((name + ":" + appKey).getBytes(StandardCharsets.UTF_8));
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(data);
                return ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
