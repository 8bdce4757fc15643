package com.velbeno.gifshow.comment.image;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiBindableImageView;

import java.io.File;

import app.model.ImageDetailItem;
import detailparams.ImageDetailParams;

/**
 * Full-screen view of a comment image or emotion: shows the item at the params' position (a local
 * file first, else its big address, else its thumbnail) and closes on a tap.
 */
public class ImageDetailActivity extends GifshowActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageDetailParams params = ImageDetailParams.readFrom(getIntent().getExtras());
        if (params == null || params.position < 0 || params.position >= params.items.size()) {
            finish();
            return;
        }
        ImageDetailItem item = params.items.get(params.position);
        KwaiBindableImageView imageView = new KwaiBindableImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (!TextUtils.isEmpty(item.imagePath)) {
            imageView.bindUri(Uri.fromFile(new File(item.imagePath)), (int) item.width, (int) item.height);
        } else {
            imageView.bindUrl(!TextUtils.isEmpty(item.imageUrl) ? item.imageUrl : item.thumbUrl);
        }
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
    }
}
