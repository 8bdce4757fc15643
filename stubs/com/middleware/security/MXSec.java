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
        /** Encrypts data for caller name with appKey; mode 0 is the only one this build uses. */
        public byte[] a(String name, String appKey, int mode, byte[] data) {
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
