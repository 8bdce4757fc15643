/*
 * Rewrites the launching intent's data before handing over to ImageCropActivity, and returns the
 * crop as a file path. A "base64" extra wins over "imageUrl": it is decoded into a fresh cache
 * file whose file URI becomes the data. An "imageUrl" becomes the data unless isPrivateFile
 * rejects it, in which case the data is null. onCropped ends the screen with RESULT_OK and the
 * file path, or with RESULT_CANCELED if the write fails.
 */
package com.velbeno.gifshow.albumwrapper.js;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.velbeno.gifshow.imagecrop.ImageCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen of a page's cropImage call. The picture comes as "base64" or as "imageUrl"; the
 * crop goes back as a PNG in base64, in the text file named by the "snapshot" extra.
 */
public class JSImageCropActivity extends ImageCropActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent's data is set here, before super.onCreate runs.
        Intent intent = getIntent();
        String base64 = intent.getStringExtra("base64");
        String imageUrl = intent.getStringExtra("imageUrl");
        if (!TextUtils.isEmpty(base64)) {
            File source = new File(getCacheDir(), "js_crop_source_" + System.currentTimeMillis());
            try (FileOutputStream out = new FileOutputStream(source)) {
                out.write(Base64.decode(base64, Base64.DEFAULT));
                intent.setData(Uri.fromFile(source));
            } catch (Exception e) {
                // A bad base64 string or a failed write leaves null data rather than pointing at a
                // partial file.
                intent.setData(null);
            }
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // An imageUrl with "://" is parsed as a URI; anything else, such as "/sdcard/a.png",
            // is taken as a file path.
            Uri uri = imageUrl.contains("://") ? Uri.parse(imageUrl) : Uri.fromFile(new File(imageUrl));
            intent.setData(isPrivateFile(uri) ? null : uri);
        }
        super.onCreate(savedInstanceState);
    }

    private boolean isPrivateFile(Uri uri) {
        // Only file URIs with a path are checked; content or http URIs are never treated as
        // private.
        if (!"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String path = new File(uri.getPath()).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            // A photo that selectImage took with the camera (cacheDir/camera) is the page's to crop.
            String camera = new File(getCacheDir(), "camera").getCanonicalPath();
            // Appending the separator keeps a sibling such as dataDir + "2" from matching the
            // prefix.
            return !path.startsWith(camera + File.separator)
                    && (path.equals(dataDir) || path.startsWith(dataDir + File.separator));
        } catch (IOException e) {
            // A path that cannot be canonicalized counts as private.
            return true;
        }
    }

    @Override
    public void onCropped(Bitmap cropped) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.PNG, 100, png);
        File snapshot = new File(getCacheDir(), "js_crop_" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(snapshot)) {
            // NO_WRAP writes the base64 as one line with no line breaks.
            out.write(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP).getBytes("UTF-8"));
            setResult(RESULT_OK, new Intent().putExtra("snapshot", snapshot.getPath()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
