/*
 * Opens one image from the params carried in the launching intent: it checks the position, picks
 * the best address for that item, inflates the preview layout and hands the preview presenter a
 * registry holding an exit stream and the image info; the presenter is torn down with the
 * activity.
 */
package com.velbeno.gifshow.comment.image;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.subjects.PublishSubject;

import java.io.File;

import app.model.ImageDetailItem;
import app.preview.MediaPreviewFragment;
import detailparams.ImageDetailParams;
import previewinfo.ImageInfo;

/**
 * Full-screen view of a comment image or emotion: the one-image preview (MediaPreviewFragment)
 * shows the item at the params' position (a local file first, else its big address, else its
 * thumbnail), and a tap on it closes the page.
 */
public class ImageDetailActivity extends GifshowActivity {
    private MediaPreviewFragment previewPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageDetailParams params = ImageDetailParams.readFrom(getIntent().getExtras());
        // A missing params object or an out-of-range position closes the page at once, which also
        // covers an empty item list.
        if (params == null || params.position < 0 || params.position >= params.items.size()) {
            finish();
            return;
        }
        ImageDetailItem item = params.items.get(params.position);
        // A non-empty local path wins, as a file Uri; otherwise a non-empty big address; otherwise
        // the thumbnail address is used as it is, even if it is empty.
        String url = !TextUtils.isEmpty(item.imagePath) ? Uri.fromFile(new File(item.imagePath)).toString()
                : !TextUtils.isEmpty(item.imageUrl) ? item.imageUrl : item.thumbUrl;
        View page = LayoutInflater.from(this).inflate(R.layout.media_preview, null);
        setContentView(page);
        PublishSubject<Integer> exitSubject = PublishSubject.create();
        // Any code the preview pushes to the exit stream closes the activity; the code's value is
        // ignored.
        exitSubject.subscribe(code -> finish());
        ImageInfo imageInfo = new ImageInfo(url);
        AccessorRegistry registry = AccessorRegistry.of();
        registry.putByKey("PREVIEW_MEDIA_PREVIEW_EXIT", new Accessor<Object>() {
            @Override
            public Object get() {
                return exitSubject;
            }
        });
        registry.putByKey("PREVIEW_IMAGE_INFO", new Accessor<Object>() {
            @Override
            public Object get() {
                return imageInfo;
            }
        });
        previewPresenter = new MediaPreviewFragment();
        previewPresenter.create(page);
        previewPresenter.bind(registry);
    }

    @Override
    protected void onDestroy() {
        if (previewPresenter != null) {
            // Null when onCreate finished early, so there is nothing to destroy.
            previewPresenter.destroy();
        }
        super.onDestroy();
    }
}
