/*
 * A content provider that serves no data: query and getType return null, insert returns null, and
 * delete and update return zero. Its only work is in onCreate, which the platform runs when it
 * creates the provider and which hands the provider's context to the CloudIdBridge singleton.
 */
package app.cloudid;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.kwai.performance.component.manager.provider.BaseContentProvider;

public class CloudIdProvider extends BaseContentProvider {
    @Override
    public boolean onCreate() {
        CloudIdBridge.getInstance().init(getContext());
        return false;
    }

    @Override
    public Cursor query(
            @NonNull Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(
            @NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(
            @NonNull Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
