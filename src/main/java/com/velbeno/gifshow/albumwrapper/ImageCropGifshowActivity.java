package com.velbeno.gifshow.albumwrapper;

import android.os.Bundle;
import android.view.View;

import com.albinmathew.photocrop.cropoverlay.CropOverlayView;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiZoomImageView;

import album.wrapper.ui.CropOverlayProvider;
import album.wrapper.ui.CropScaleListener;
import album.wrapper.ui.EditorViewProvider;
import album.wrapper.ui.ImageCropLoadListener;

/**
 * The album's crop screen: the intent's image in a zoomable editor under a crop overlay. A loading
 * indicator shows while the image loads; the first pinch scale is kept in currentScale.
 */
public class ImageCropGifshowActivity extends GifshowActivity {
    public static final Companion Companion = new Companion();

    /** The first scale seen by a pinch, 0 while none has been. */
    public float currentScale;
    public CropOverlayView cropOverlay;
    private KwaiZoomImageView zoomImageView;
    private View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_crop_gifshow);
        loadingView = findViewById(R.id.crop_loading);
        zoomImageView = (KwaiZoomImageView) new EditorViewProvider(this).invoke();
        cropOverlay = (CropOverlayView) new CropOverlayProvider(this).invoke();
        zoomImageView.getAttacher().setScaleListener(new CropScaleListener(this));
        zoomImageView.bindUri(getIntent().getData(), getIntent().getIntExtra("outputX", 0),
                getIntent().getIntExtra("outputY", 0), new ImageCropLoadListener(this));
    }

    public KwaiZoomImageView getZoomImageView() {
        return zoomImageView;
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void finishImageLoad() {
        loadingView.setVisibility(View.GONE);
    }

    public static final class Companion {
    }
}
