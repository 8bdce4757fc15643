/*
 * Fingerprints an installed package's signing: the package manager's first certificate is
 * MD5-hashed and written out as lowercase hex.
 */
package signing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Package signing helpers.
 */
public final class PackageUtils {

    private PackageUtils() {}

    /**
     * Hex MD5 of the first signing certificate of the installed package.
     */
    public static String getSignature(String packageName, Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns a negative byte into 0 to 255, so -1 becomes 255 and "%02x"
            // writes "ff"; each of MD5's 16 bytes gives two digits, 32 in all.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
