package com.velbeno.gifshow.imagecrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.albinmathew.photocrop.cropoverlay.CropOverlayView;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.imageloader.CompatZoomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.imagecrop.callback.CropImageCallback;
import app.imagecrop.callback.CropResultListener;

/**
 * Crops the picture of the intent's Uri to the overlay's square. "outputX" and "outputY" cap the
 * output size. The crop is saved as a PNG in the cache and returned as the result's data Uri.
 */
public class ImageCropActivity extends GifshowActivity {
    public CropOverlayView cropOverlay;
    public int maxOutputWidth;
    public int maxOutputHeight;
    /** Applied to the crop only when below 1; recomputed from the output caps when both are set. */
    public float outputScale = 1f;

    private CompatZoomImageView zoomImageView;
    private TextView cropButton;
    private Bitmap sourceBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxOutputWidth = getIntent().getIntExtra("outputX", 0);
        maxOutputHeight = getIntent().getIntExtra("outputY", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        zoomImageView = new CompatZoomImageView(this);
        zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(zoomImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        cropOverlay = new CropOverlayView(this);
        root.addView(cropOverlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        cropButton = new TextView(this);
        cropButton.setText("Crop");
        cropButton.setTextColor(Color.WHITE);
        cropButton.setBackgroundColor(Color.rgb(255, 80, 0));
        cropButton.setPadding(48, 24, 48, 24);
        cropButton.setEnabled(false);
        cropButton.setOnClickListener(v -> new CropResultListener(this).onBitmapLoaded(sourceBitmap));
        root.addView(cropButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        sourceBitmap = decode(getIntent().getData());
        zoomImageView.setImageBitmap(sourceBitmap);
        CropImageCallback callback = new CropImageCallback(this);
        if (sourceBitmap == null) {
            callback.onCancel();
        } else {
            callback.onBitmapLoaded(sourceBitmap);
        }
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public CompatZoomImageView getZoomImageView() {
        return zoomImageView;
    }

    /** The picture has loaded (or failed to): cropping is possible once there is one. */
    public void onImageLoadFinished() {
        cropButton.setEnabled(sourceBitmap != null);
    }

    /** Saves the crop and returns it; a crop that cannot be saved ends the screen without a result. */
    public void onCropped(Bitmap cropped) {
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
