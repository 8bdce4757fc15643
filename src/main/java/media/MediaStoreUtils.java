package media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import env.AppEnvironment;

/** Looks media up in the MediaStore. */
public final class MediaStoreUtils {

    private MediaStoreUtils() {
    }

    /** The content Uri of the image named displayName in collection, or null when there is none. */
    public static Uri queryImageUri(Uri collection, String displayName) {
        try (Cursor cursor = AppEnvironment.getAppContext().getContentResolver().query(collection,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + "=?",
                new String[]{displayName}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        }
        return null;
    }
}
