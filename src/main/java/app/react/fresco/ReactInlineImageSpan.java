/*
 * Renders a fixed-size image inline in a text span, loading it through a Fresco DraweeHolder. The
 * constructor converts the requested dip sizes to pixels once; getSize reserves that box above the
 * baseline, and the first draw builds the controller, caches its top-level drawable and reuses it
 * for every later draw. The attach, detach and temporary-detach callbacks are forwarded to the
 * holder so it can start or release the image. setTextView should be called before the first draw,
 * because the text view is captured then as the invalidation callback and for the caller context.
 */
package app.react.fresco;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import app.imagestats.CacheStats;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;
import com.kwai.robust.PatchProxy;

import kds.config.FeatureFlags;

import uimanager.layout.PixelUtil;


import app.imagecontext.ImageCallerContext;

import app.spantext.TextInlineImageSpan;

import xb.ReactNetworkImageRequest;

public class ReactInlineImageSpan extends TextInlineImageSpan {
    /**
     * Null until the first draw builds it, then reused on every draw.
     */
    public Drawable drawable;
    public int height;
    public CacheStats listener;
    public AbstractDraweeControllerBuilder controllerBuilder;
    public DraweeHolder<GenericDraweeHierarchy> draweeHolder;
    public ReadableMap source;
    public int tintColor;
    public TextView textView;
    public Uri uri;
    public int width;

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    /**
     * Both attach callbacks call onAttach and both detach callbacks call onDetach, so a temporary
     * detach releases and resumes the image like a full one. When PatchProxy reports that it
     * handled the call, the holder is not touched.
     */
    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.applyVoid(this, ReactInlineImageSpan.class, "4")) {
            return;
        }
        this.draweeHolder.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.applyVoid(this, ReactInlineImageSpan.class, "2")) {
            return;
        }
        this.draweeHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        if (PatchProxy.applyVoid(this, ReactInlineImageSpan.class, "5")) {
            return;
        }
        this.draweeHolder.onAttach();
    }

    @Override
    public void onStartTemporaryDetach() {
        if (PatchProxy.applyVoid(this, ReactInlineImageSpan.class, "3")) {
            return;
        }
        this.draweeHolder.onDetach();
    }

    @Override
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The whole image sits above the baseline: ascent and top become minus the height, and
        // descent and bottom become zero. For a 60 px image, ascent is -60, so the line is at
        // least 60 px tall. fm may be null when only the width is wanted.
        if (fm != null) {
            int negativeHeight = -this.height;
            fm.ascent = negativeHeight;
            fm.descent = 0;
            fm.top = negativeHeight;
            fm.bottom = 0;
        }
        return this.width;
    }

    public ReactInlineImageSpan(Resources resources, int desiredHeight, int desiredWidth, int color, Uri source, ReadableMap reactSource, CacheStats imageCacheStatsListener, AbstractDraweeControllerBuilder draweeControllerBuilder) {
        if (PatchProxy.isSupport(ReactInlineImageSpan.class) && PatchProxy.applyVoid(new Object[]{resources, Integer.valueOf(desiredHeight), Integer.valueOf(desiredWidth), Integer.valueOf(color), source, reactSource, imageCacheStatsListener, draweeControllerBuilder}, this, ReactInlineImageSpan.class, "1")) {
            return;
        }
        // The holder is created eagerly, but it gets no controller until the first draw.
        this.draweeHolder = new DraweeHolder<>(GenericDraweeHierarchyBuilder.newInstance(resources).build());
        this.controllerBuilder = draweeControllerBuilder;
        this.tintColor = color;
        // Uri.EMPTY replaces null so that the request builder and uri.toString() in draw always
        // receive a non-null value.
        if (source == null) {
            source = Uri.EMPTY;
        }
        this.uri = source;
        this.source = reactSource;
        // Both sizes pass through PixelUtil.toPixelFromDIP and are then truncated to int, not rounded.
        this.width = (int) PixelUtil.toPixelFromDIP(desiredWidth);
        this.height = (int) PixelUtil.toPixelFromDIP(desiredHeight);
        this.listener = imageCacheStatsListener;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.isSupport(ReactInlineImageSpan.class) && PatchProxy.applyVoid(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, ReactInlineImageSpan.class, "6")) {
            return;
        }
        if (this.drawable == null) {
            ReactNetworkImageRequest imageRequest = ReactNetworkImageRequest.fromBuilderWithHeaders(ImageRequestBuilder.newBuilderWithSource(this.uri), this.source);
            // A fixed string is the default caller context. A stats-built context is used only
            // when a listener exists, the feature flag is on and a text view has been set.
            Object callerContext = "FrescoBasedReactTextInlineImageSpan";
            CacheStats cacheStats = this.listener;
            if (cacheStats != null && FeatureFlags.inlineImageCallerContextEnabled && this.textView != null) {
                callerContext = cacheStats.buildCallerContext(this.textView, new ImageCallerContext(this.textView.getContext(), this.uri.toString()));
            }
            AbstractDraweeControllerBuilder builder = this.controllerBuilder;
            // The builder is passed in and may be shared, so it is reset before use to drop
            // earlier settings and again after build so it does not keep this request. Passing the
            // old controller lets the builder reuse it.
            builder.reset();
            AbstractDraweeControllerBuilder contextBuilder = builder.setOldController(this.draweeHolder.getController()).setCallerContext(callerContext);
            contextBuilder.setImageRequest(imageRequest);
            AbstractDraweeController controller = contextBuilder.build();
            this.draweeHolder.setController(controller);
            this.controllerBuilder.reset();
            Drawable topDrawable = this.draweeHolder.getTopLevelDrawable();
            this.drawable = topDrawable;
            // The bounds fix the drawable to the span's pixel size. They are also read back below
            // for vertical centring.
            topDrawable.setBounds(0, 0, this.width, this.height);
            int tint = this.tintColor;
            // A tint of 0 means no tint. SRC_IN keeps the image's alpha and replaces its colours
            // with the tint.
            if (tint != 0) {
                this.drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
            }
            // The text view is the invalidation target. It is null if setTextView() has not been called
            // before the first draw.
            this.drawable.setCallback(this.textView);
        }
        // save and restore keep the translation from affecting whatever the canvas draws next.
        canvas.save();
        // y is the baseline. Adding the descent and subtracting half the text height gives the
        // text's vertical centre, and subtracting half the drawable height gives its top. Example:
        // y=100, descent 5, ascent -15, image 30 px tall: 100+5-10-15 = 80.
        canvas.translate(x, (y + ((int) paint.descent())) - (((int) (paint.descent() - paint.ascent())) / 2) - ((this.drawable.getBounds().bottom - this.drawable.getBounds().top) / 2));
        this.drawable.draw(canvas);
        canvas.restore();
    }
}
