package com.velbeno.gifshow.albumwrapper;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;

import album.wrapper.ui.AlbumResultCallback;
import editorimage.EditorImageInfo;

/**
 * The album screen. It lets the user pick one image through the system's image picker, hands the
 * pick to its AlbumResultCallback, and returns it as "album_data_list" (a list of EditorImageInfo
 * with the image's path), the form the album's callers read.
 */
public class AlbumGifshowActivity extends GifshowActivity {
    private static final int REQUEST_PICK = 1;
    public final String TAG = "AlbumGifshowActivity";
    /** A single pick is returned without looking at its path. */
    public boolean pickDirectly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            switchTab(1);
        }
    }

    /** Shows the tab at index; tab 1 is the album, which this screen shows through the system's image picker. */
    public void switchTab(int index) {
        if (index == 1) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = resultCode == RESULT_OK && data != null ? pathOf(data.getData()) : null;
        AlbumResultCallback callback = new AlbumResultCallback(this, true);
        if (path == null) {
            callback.onPickCancel();
            setResult(RESULT_CANCELED);
            finish();
        } else {
            EditorImageInfo info = new EditorImageInfo();
            info.path = path;
            callback.onPickResult(info, "album");
        }
    }

    /** No receiver in this process takes the pick from this screen: it always goes back as the result. */
    public boolean tryReturnLocally(List<EditorImageInfo> items) {
        return false;
    }

    /** Returns the picked media as "album_data_list" and closes the screen. */
    public void returnResult(List<EditorImageInfo> items) {
        setResult(RESULT_OK, new Intent().putExtra("album_data_list", new ArrayList<>(items)));
        finish();
    }

    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
