package media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import env.AppEnvironment;

/** Finds MediaStore rows of a collection by a selection, in the store's order. */
public final class MediaStoreQuery {

    private MediaStoreQuery() {
    }

    /** The rows of collection that match selection; empty when none match or the query fails. */
    public static List<Item> query(Uri collection, String selection, String[] selectionArgs) {
        List<Item> items = new ArrayList<>();
        try (Cursor cursor = AppEnvironment.getAppContext().getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, selection, selectionArgs, null)) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Item(ContentUris.withAppendedId(collection, cursor.getLong(0))));
            }
        }
        return items;
    }

    /** One matching row. */
    public static final class Item {
        private final Uri uri;

        public Item(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
