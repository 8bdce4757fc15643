/*
 * Wraps Fresco's drawee view with a ZoomAttacher created in each constructor. bindUri builds an
 * image request and controller, and chains an internal listener ahead of the caller's listener.
 * Touches go to the attacher first, and onDraw draws the drawee content through the attacher's
 * matrix. Because the attacher is used from the first touch or draw, every constructor must create
 * it.
 */
package com.velbeno.gifshow.image;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.controller.ForwardingControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import zoom.ZoomAttacher;

/**
 * The app's image view that can be zoomed and moved with pinch, drag and double tap (ZoomAttacher),
 * over the image library's drawee view.
 */
public class KwaiZoomImageView extends SimpleDraweeView {
    private ZoomAttacher attacher;
    /**
     * False by default, so the attacher keeps its state when a new image arrives.
     */
    private boolean autoSetMinScale;

    public KwaiZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors take attrs, so the view is made by inflation or from code that passes
        // attributes.
        attacher = new ZoomAttacher(this);
    }

    public KwaiZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new ZoomAttacher(this);
    }

    public ZoomAttacher getAttacher() {
        return attacher;
    }

    public float getScale() {
        return attacher.getScale();
    }

    /** With it on, each newly shown image starts at the minimum scale. */
    public void setAutoSetMinScale(boolean autoSetMinScale) {
        this.autoSetMinScale = autoSetMinScale;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        attacher.setOnDoubleTapListener(listener);
    }

    /** Loads uri, decoded at most width x height, and tells listener how the load goes. */
    public void bindUri(Uri uri, int width, int height, ControllerListener listener) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resizing applies only when both sides are positive. For example, 0 × 1080 decodes at the
        // full size the pipeline picks.
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        // Listeners are called in the order they were added, so the scale reset runs before the
        // caller's own listener.
        ForwardingControllerListener listeners = new ForwardingControllerListener();
        listeners.addListener(new BaseControllerListener<Object>() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, android.graphics.drawable.Animatable animatable) {
                // The flag is read when the image arrives, not when bindUri is called.
                if (autoSetMinScale) {
                    attacher.reset();
                }
            }
        });
        // A null caller listener is simply left out.
        if (listener != null) {
            listeners.addListener(listener);
        }
        // setOldController lets Fresco reuse the current controller rather than building a fresh
        // one on each bind.
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(request.build())
                .setControllerListener(listeners)
                .build());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the attacher consumes the event, the drawee's own touch handling is skipped.
        return attacher.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // restoreToCount undoes the concat, so the zoom matrix does not affect anything drawn
        // after this view.
        int saveCount = canvas.save();
        canvas.concat(attacher.getDrawMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
