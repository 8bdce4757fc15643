package com.velbeno.gifshow.albumwrapper;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;

import editorimage.EditorImageInfo;

/**
 * The album screen. It lets the user pick one image through the system's image picker and
 * returns it as "album_data_list" (a list of EditorImageInfo with the image's path), the form the
 * album's callers read.
 */
public class AlbumGifshowActivity extends GifshowActivity {
    private static final int REQUEST_PICK = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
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
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            EditorImageInfo info = new EditorImageInfo();
            info.path = path;
            ArrayList<EditorImageInfo> list = new ArrayList<>();
            list.add(info);
            setResult(RESULT_OK, new Intent().putExtra("album_data_list", list));
        }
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
