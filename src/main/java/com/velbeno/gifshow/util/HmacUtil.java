/*
 * Computes an HMAC-MD5 over the given bytes with the given key and returns it as 32 lowercase hex
 * characters.
 */
package com.velbeno.gifshow.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class HmacUtil {

    /**
     * A null or empty key makes SecretKeySpec throw IllegalArgumentException before any hashing.
     */
    public static String hmacMd5Hex(byte[] bytes, byte[] bytesKey)
        throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytesKey, "HmacMD5");
        Mac mac = Mac.getInstance(secretKeySpec.getAlgorithm());
        mac.init(secretKeySpec);
        byte[] bytesFinal = mac.doFinal(bytes);
        return Hex.encodeHexString(bytesFinal);
    }
}
