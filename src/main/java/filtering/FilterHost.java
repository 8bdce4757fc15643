/*
 * Looks up a phone contact's display name from a hashed mobile number. It reads every phone row
 * through the contacts provider, keeps only the digits of each number, hashes them with md5 and
 * compares the result, ignoring case, to the given hash. The first matching contact's name is
 * returned, and every miss gives an empty string, never null.
 */
package filtering;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import env.AppEnvironment;
import mobilecontact.ContactNameResolver;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(453169592): the phone-contact
 * name lookup that app/relation/alias reads as mobilecontact.ContactNameResolver. A number's hash
 * is the lower-case MD5 hex of its digits.
 */
public class FilterHost implements ContactNameResolver {

    @Override
    public String resolveName(String mobileHash) {
        Context context = AppEnvironment.getAppContext();
        // A null hash, a missing app context or a contacts permission that is not granted all end
        // the lookup before any query runs.
        if (mobileHash == null || context == null || context.checkSelfPermission(Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // The try-with-resources closes the cursor on every return; a null cursor just skips the
        // loop and falls through to the empty result.
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Only digits are hashed, so "+1 (555) 010" is hashed as "1555010";
                // equalsIgnoreCase lets an upper-case hex hash match as well.
                if (number != null && mobileHash.equalsIgnoreCase(md5(number.replaceAll("\\D", "")))) {
                    return cursor.getString(0) == null ? "" : cursor.getString(0);
                }
            }
        }
        return "";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum of 1 keeps the number non-negative, and %032x pads leading zeros so the
            // hex always has 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
