/*
 * Declares what a poster painter must provide: paints, image and QR loading, poster composition,
 * view capture, orientation checks, error handling and an entry animation. A nested class holds
 * static default bodies that take the renderer as their first argument. Several defaults call back
 * through the interface: createQrBitmap calls applyQrLayout, composePoster calls createQrBitmap
 * and createPaint, and hideSafely posts hideView, so overriding one method changes those paths
 * too. Each default first offers the call to PatchProxy and returns its result when the proxy
 * supplies one. Images come from base64 bytes or a URL loaded through AnalyticsHub. QR codes can
 * also be generated from a share URL.
 */
package poster;

import android.content.res.Configuration;
import android.view.View;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import share.bitmap.BitmapUtil2;

import model.ShareImageRequest;
import painter.PainterModel;

import kotlin.math.MathKt;

import org.jetbrains.annotations.Nullable;

import app.share3.AnalyticsHub;

import util.FeatureUtil;

import app.toast.ToastFactory;

import app.util3.ResUtil;
import app.util3.ScreenUtils;
import com.kuaishou.llmerchant.R;

@kotlin.Metadata
public interface PosterRenderer {

    /**
     * Emitters and composePoster fetch a paint from here for each drawBitmap call.
     */
    @org.jetbrains.annotations.NotNull
    android.graphics.Paint createPaint();

    <T extends android.view.View> T findViewById(@org.jetbrains.annotations.NotNull android.view.View view, int id);

    void animateImageIn(@org.jetbrains.annotations.NotNull android.widget.ImageView imageView);

    @Nullable
    android.graphics.Bitmap loadImage(@org.jetbrains.annotations.NotNull PainterModel.ImageContent imageContent);

    /**
     * size is the side length in pixels used when the QR is generated from a share URL.
     */
    @Nullable
    android.graphics.Bitmap createQrBitmap(@org.jetbrains.annotations.NotNull PainterModel.QrParams qrParams, int size);

    @Nullable
    android.graphics.Bitmap applyQrLayout(@Nullable android.graphics.Bitmap bitmap, @org.jetbrains.annotations.NotNull PainterModel.QrLayout qrLayout);

    void hideView(@org.jetbrains.annotations.NotNull android.view.View view);

    /**
     * width and height are the final poster size; the default stretches the source bitmap to
     * exactly that size.
     */
    @Nullable
    android.graphics.Bitmap composePoster(@org.jetbrains.annotations.NotNull PainterModel painterModel, @org.jetbrains.annotations.NotNull android.graphics.Bitmap bitmap, int width, int height);

    @Nullable
    android.graphics.Bitmap captureView(@org.jetbrains.annotations.NotNull android.view.View view, int width, int height, @org.jetbrains.annotations.NotNull android.graphics.Bitmap.Config config);

    /**
     * Reports whether the activity should be treated as landscape.
     */
    boolean isLandscape(@org.jetbrains.annotations.NotNull android.app.Activity activity);

    void onPosterError(@org.jetbrains.annotations.NotNull PainterModel painterModel, @org.jetbrains.annotations.NotNull Throwable error);



    /**
     * Static bodies that implementors can delegate to; each takes the renderer explicitly so it
     * can call back into the interface.
     */
    public static final class PosterRendererDefaults {
        @org.jetbrains.annotations.NotNull
        public static android.graphics.Paint createPaint(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer) {
            Object applyOneRefs = PatchProxy.applyOneRefs(posterRenderer, null, PosterRendererDefaults.class, "1");
            if (applyOneRefs != PatchProxyResult.class) {
                return (android.graphics.Paint) applyOneRefs;
            }
            // Each call builds a new Paint, so no paint instance is shared between callers through
            // this default.
            return new android.graphics.Paint(199); // ANTI_ALIAS | FILTER_BITMAP | DITHER | LINEAR_TEXT | SUBPIXEL_TEXT
        }

        /**
         * On the main thread the view is set INVISIBLE directly and keeps its layout space. From
         * any other thread the work is posted to the UI thread and handed to the renderer's
         * hideView, so the two paths can behave differently.
         */
        public static void hideSafely(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull android.view.View view) {
            if (PatchProxy.applyVoidTwoRefs(posterRenderer, view, null, PosterRendererDefaults.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "posterView");
            if (FeatureUtil.isMainThread()) {
                view.setVisibility(View.INVISIBLE);
                return;
            }
            FeatureUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    posterRenderer.hideView(view);
                }
            });
        }

        public static <T extends android.view.View> T findViewById(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull android.view.View view, int id) {
            Object applyObjectObjectInt = PatchProxy.applyObjectObjectInt(PosterRendererDefaults.class, "2", null, posterRenderer, view, id);
            if (applyObjectObjectInt != PatchProxyResult.class) {
                return (T) applyObjectObjectInt;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // The cast to T is unchecked; a mismatched type fails with ClassCastException where
            // the caller assigns the result.
            return (T) view.findViewById(id);
        }

        @Nullable
        public static android.graphics.Bitmap loadImageBitmap(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull PainterModel.ImageContent imageContent) {
            Object applyTwoRefs = PatchProxy.applyTwoRefs(posterRenderer, imageContent, null, PosterRendererDefaults.class, "4");
            if (applyTwoRefs != PatchProxyResult.class) {
                return (android.graphics.Bitmap) applyTwoRefs;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageContent, "imageContent");
            android.graphics.Bitmap bitmap = null;
            if (!(imageContent.mImageBytes == null || imageContent.mImageBytes.length() == 0)) {
                bitmap = BitmapUtil2.decodeBase64Bitmap(imageContent.mImageBytes);
            }
            if (bitmap == null && !(imageContent.mImageUrl == null || imageContent.mImageUrl.length() == 0)) {
                String[] urls = new String[]{imageContent.mImageUrl};
                // The loader's result is returned as is, so a failed load leaves the method
                // returning null.
                bitmap = AnalyticsHub.INSTANCE.getImageLoader().load(new ShareImageRequest(urls));
            }
            return bitmap;
        }

        @Nullable
        public static android.graphics.Bitmap createQrBitmap(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull PainterModel.QrParams qrParams, int size) {
            Object applyObjectObjectInt = PatchProxy.applyObjectObjectInt(PosterRendererDefaults.class, "5", null, posterRenderer, qrParams, size);
            if (applyObjectObjectInt != PatchProxyResult.class) {
                return (android.graphics.Bitmap) applyObjectObjectInt;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrParams, "qrParams");
            android.graphics.Bitmap bitmap = null;
            PainterModel.QrObject[] qrObjects = qrParams.mQrObjectArray;
            if (qrObjects != null && qrObjects.length != 0) {
                android.graphics.Bitmap qrBitmap;
                try {
                    // A throw while decoding returns null at once, skipping the URL, the generator
                    // and applyQrLayout.
                    qrBitmap = BitmapUtil2.decodeBase64Bitmap(qrObjects[0].mQrBytes);
                } catch (Throwable ignored) {
                    return null;
                }
                try {
                    if (qrBitmap == null && !(qrParams.mQrObjectArray[0].mQrUrl == null || qrParams.mQrObjectArray[0].mQrUrl.length() == 0)) {
                        String[] urlArray = new String[]{qrParams.mQrObjectArray[0].mQrUrl};
                        qrBitmap = AnalyticsHub.INSTANCE.getImageLoader().load(new ShareImageRequest(urlArray));
                    }
                    // Generation is tried only when both bytes and URL gave nothing and the type
                    // equals "NORMAL". If the generator is absent, the bitmap stays null.
                    if (qrBitmap == null && kotlin.jvm.internal.Intrinsics.areEqual(qrParams.mQrObjectArray[0].mQrType, "NORMAL")) {
                        String shareUrl = qrParams.mQrObjectArray[0].mQrShareUrl;
                        if (!(shareUrl == null || shareUrl.length() == 0)) {
                            AnalyticsHub.QrGenerator generator = AnalyticsHub.INSTANCE.getQrGenerator();
                            if (generator != null) {
                                bitmap = generator.generate(shareUrl, size, 0, qrParams.mQrObjectArray[0].mQrCorrectionLevel);
                            }
                        } else {
                            bitmap = qrBitmap;
                        }
                    } else {
                        bitmap = qrBitmap;
                    }
                } catch (Throwable ignored) {
                    // A throw during loading or generation returns whatever the bytes produced,
                    // possibly null, without the layout step.
                    return qrBitmap;
                }
            }
            try {
                // The layout step runs even on a null bitmap. If it throws, the bitmap from before
                // the call is kept.
                bitmap = posterRenderer.applyQrLayout(bitmap, qrParams.mQrLayout);
            } catch (Throwable ignored) {
                // the QR bitmap is returned without the layout applied
            }
            return bitmap;
        }

        @Nullable
        public static android.graphics.Bitmap applyQrLayout(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @Nullable android.graphics.Bitmap bitmap, @org.jetbrains.annotations.NotNull PainterModel.QrLayout qrLayout) {
            Object applyThreeRefs = PatchProxy.applyThreeRefs(posterRenderer, bitmap, qrLayout, null, PosterRendererDefaults.class, "6");
            if (applyThreeRefs != PatchProxyResult.class) {
                return (android.graphics.Bitmap) applyThreeRefs;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrLayout, "mQrLayout");
            // The default layout leaves the bitmap untouched.
            return bitmap;
        }

        /**
         * The view must already be measured; the bitmap takes the measured size, and a zero
         * measured width or height makes createBitmap throw.
         */
        public static android.graphics.Bitmap captureView(PosterRenderer posterRenderer, android.view.View view, android.graphics.Bitmap.Config config) {
            Object applyThreeRefs = PatchProxy.applyThreeRefs(posterRenderer, view, config, null, PosterRendererDefaults.class, "10");
            if (applyThreeRefs != PatchProxyResult.class) {
                return (android.graphics.Bitmap) applyThreeRefs;
            }
            android.graphics.Bitmap newBitmap = android.graphics.Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), config);
            android.graphics.Canvas canvas = new android.graphics.Canvas(newBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newBitmap, "b");
            return newBitmap;
        }

        @Nullable
        public static android.graphics.Bitmap composePoster(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull PainterModel painterModel, @org.jetbrains.annotations.NotNull android.graphics.Bitmap bitmap, int width, int height) {
            Object result;
            if (PatchProxy.isSupport(PosterRendererDefaults.class) && (result = PatchProxy.apply(new Object[]{posterRenderer, painterModel, bitmap, width, height}, null, PosterRendererDefaults.class, "7")) != PatchProxyResult.class) {
                return (android.graphics.Bitmap) result;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(painterModel, "painterModel");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "posterBitmap");
            // The QR side starts at the dimension resource. It switches to a fraction of the
            // poster width only when the relative width is strictly between 0 and 1: width 1000
            // with 0.2 gives 200 px, while 0 or 1 keep the resource size.
            int qrSize = ResUtil.getDimensionPixelSize(R.dimen.share_poster_qr_size);
            float qrImageRelativeWidth = painterModel.mQrParams.mQrLayout.mQrImageRelativeWidth;
            if (Float.compare(qrImageRelativeWidth, 0) > 0 && Float.compare(qrImageRelativeWidth, 1) < 0) {
                qrSize = MathKt.roundToInt(width * qrImageRelativeWidth);
            }
            android.graphics.Bitmap qrBitmap = posterRenderer.createQrBitmap(painterModel.mQrParams, qrSize);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // The two axes are scaled independently, so the aspect ratio is not kept. An 800x1200
            // source aimed at 400x600 gets 0.5 on both axes, while a 400x400 target would squash
            // it.
            matrix.postScale(((float) width) / ((float) bitmap.getWidth()), ((float) height) / ((float) bitmap.getHeight()));
            android.graphics.Bitmap scaledBitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The canvas reuses the source bitmap's config.
            android.graphics.Bitmap canvasBitmap = android.graphics.Bitmap.createBitmap(width, height, bitmap.getConfig());
            android.graphics.Canvas canvas = new android.graphics.Canvas(canvasBitmap);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scaledBitmap, "scaledPosterBitmap");
            // A null source rect draws the whole scaled bitmap at the top-left, using its own
            // rounded size as the destination.
            canvas.drawBitmap(scaledBitmap, (android.graphics.Rect) null, new android.graphics.Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight()), posterRenderer.createPaint());
            if (qrBitmap != null) {
                // The QR's top-left corner is a fraction of the poster size. With width 1000,
                // relative X 0.7 and a QR side of 200, the QR spans x 700 to 900; any part past
                // the canvas edge is clipped.
                int qrRectX = MathKt.roundToInt(((float) width) * painterModel.mQrParams.mQrLayout.mQrImageRelativeX);
                int qrRectY = MathKt.roundToInt(((float) height) * painterModel.mQrParams.mQrLayout.mQrImageRelativeY);
                // The QR is stretched into a qrSize square whatever its own dimensions are, and it
                // is drawn only when a QR bitmap exists.
                canvas.drawBitmap(qrBitmap, (android.graphics.Rect) null, new android.graphics.Rect(qrRectX, qrRectY, qrRectX + qrSize, qrRectY + qrSize), posterRenderer.createPaint());
            }
            return canvasBitmap;
        }

        @Nullable
        public static android.graphics.Bitmap captureDrawingCache(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull android.view.View view, int width, int height, @org.jetbrains.annotations.NotNull android.graphics.Bitmap.Config config) {
            Object result;
            if (PatchProxy.isSupport(PosterRendererDefaults.class) && (result = PatchProxy.apply(new Object[]{posterRenderer, view, width, height, config}, null, PosterRendererDefaults.class, "8")) != PatchProxyResult.class) {
                return (android.graphics.Bitmap) result;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
            if (width <= 0 || height <= 0) {
                // A second patch hook guards only the unsized branch, under its own id.
                Object applyThreeRefs = PatchProxy.applyThreeRefs(posterRenderer, view, config, null, PosterRendererDefaults.class, "9");
                if (applyThreeRefs != PatchProxyResult.class) {
                    return (android.graphics.Bitmap) applyThreeRefs;
                }
                // The drawing cache is turned on before measure and layout so getDrawingCache
                // renders the view as just laid out.
                view.setDrawingCacheEnabled(true);
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                android.graphics.Bitmap drawingCache = view.getDrawingCache();
                return drawingCache != null ? drawingCache : captureView(posterRenderer, view, config);
            }
            view.setDrawingCacheEnabled(true);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            android.graphics.Bitmap drawingCache = view.getDrawingCache();
            return drawingCache != null ? drawingCache : captureView(posterRenderer, view, config);
        }

        /**
         * In multi-window mode the answer comes from ScreenUtils.isSmallScreen, not from
         * orientation. Otherwise it is true only for a landscape configuration, and a null
         * configuration gives false.
         */
        public static boolean isLandscape(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull android.app.Activity activity) {
            Object result = PatchProxy.applyTwoRefs(posterRenderer, activity, null, PosterRendererDefaults.class, "12");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            if (ScreenUtils.isInMultiWindowMode(activity)) {
                return ScreenUtils.isSmallScreen(activity);
            }
            android.content.res.Resources resources = activity.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
            return resources.getConfiguration() != null && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }

        /**
         * The model and error are only null-checked; the sole effect is a toast, shown when
         * AnalyticsHub enables error toasts.
         */
        public static void onPosterError(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull PainterModel painterModel, @org.jetbrains.annotations.NotNull Throwable error) {
            if (PatchProxy.applyVoidThreeRefs(posterRenderer, painterModel, error, null, PosterRendererDefaults.class, "13")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(painterModel, "painterModel");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            if (AnalyticsHub.INSTANCE.isErrorToastEnabled()) {
                ToastFactory.show("海报生成失败，请检查海报相关的图片数据配置。", true, 6000);
            }
        }

        public static void animateImageIn(@org.jetbrains.annotations.NotNull PosterRenderer posterRenderer, @org.jetbrains.annotations.NotNull android.widget.ImageView imageView) {
            if (PatchProxy.applyVoidTwoRefs(posterRenderer, imageView, null, PosterRendererDefaults.class, "11")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            // Opacity fades from 0 to 1 while both scales grow from 0.7 to 1 in the same animator.
            android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator.ofPropertyValuesHolder(imageView, android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f), android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f, 1.0f), android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f, 1.0f));
            // Glider applies quad ease-in-out over a duration of 250 to the combined animator.
            android.animation.ValueAnimator glide = Glider.glide(Skill.QuadEaseInOut, 250.0f, objectAnimator);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(glide, "Glider.glide(\n      Skil\u2026, 0.7f, 1f)\n      )\n    )");
            // The animation always starts from alpha 0 and scale 0.7, so any earlier alpha or
            // scale on the view is overwritten.
            glide.start();
        }
    }
}
