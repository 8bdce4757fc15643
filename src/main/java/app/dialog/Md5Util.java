/*
 * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, "" for
 * null, and the exception message if hashing fails.
 */
package app.dialog;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5Hex(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Bytes are signed, so negatives get 256 added: -1 becomes 255, printed "ff";
                // values under 16 get a leading "0", giving 32 hex characters.
                int value = b;
                if (b < 0) {
                    value += 256;
                }
                if (value < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
