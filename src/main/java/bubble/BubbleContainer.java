/*
 * FrameLayout that can ignore touches landing on see-through pixels of its own drawing. It is its
 * own OnTouchListener, so onTouch runs before onTouchEvent. onTouch renders the view into a
 * bitmap, samples the alpha under the finger and stores the verdict in touchable. It then returns
 * false so the event goes on to onTouchEvent, which only handles it when touchable is true.
 */
package bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BubbleContainer extends FrameLayout implements View.OnTouchListener {
    /**
     * Fraction of 255 that a pixel's alpha must reach to accept a touch; the default of 1.0
     * requires alpha 255.
     */
    public final float alphaThreshold;
    public final boolean alphaTouch;
    /**
     * Rewritten by onTouch on every event when alphaTouch is on; it starts false, so with
     * alphaTouch off onTouchEvent keeps returning false.
     */
    public boolean touchable;

    public boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, BubbleContainer.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this.touchable) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    @JvmOverloads
    public BubbleContainer(@NotNull Context context) {
        // Mask 14 (2|4|8) selects every default: alphaTouch false, threshold 1.0 and no
        // AttributeSet.
        this(context, false, 0.0f, null, 14, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public boolean onTouch(@NotNull View view, @NotNull MotionEvent motionEvent) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(view, motionEvent, this, BubbleContainer.class, "2");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int pixelAlpha = 0;
        if (!this.alphaTouch) {
            return false;
        }
        Intrinsics.checkNotNullParameter(this, "v");
        Bitmap bitmap = null;
        try {
            // Throws for a zero width or height, among other cases; the catch then leaves bitmap
            // null, so pixelAlpha stays 0.
            Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            layout(getLeft(), getTop(), getRight(), getBottom());
            Drawable background = getBackground();
            if (background != null) {
                background.draw(canvas);
            }
            draw(canvas);
            bitmap = createBitmap;
        } catch (Throwable ignored) {
        }
        if (bitmap != null) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Touches outside the view count as fully transparent
            if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                pixelAlpha = Color.alpha(bitmap.getPixel(x, y));
            }
            // A new bitmap is made for every touch event, so each one is recycled right after
            // sampling.
            bitmap.recycle();
        }
        // Example: a threshold of 0.5 gives (int) 127.5 = 127, so alpha 127 or more is touchable;
        // a threshold of 0 accepts even the alpha 0 of a failed render or an outside touch.
        this.touchable = pixelAlpha >= ((int) (255 * this.alphaThreshold));
        return false;
    }

    public /* synthetic */ BubbleContainer(Context context, boolean enableAlphaTouch, float touchAlphaThreshold, AttributeSet attributeSet, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // The AttributeSet argument is not forwarded, since super always gets null; mask bits 2
        // and 4 replace the flag and the threshold with false and 1.0.
        super(context, null);
        enableAlphaTouch = (defaultsMask & 2) != 0 ? false : enableAlphaTouch;
        touchAlphaThreshold = (defaultsMask & 4) != 0 ? 1.0f : touchAlphaThreshold;
        this.alphaTouch = enableAlphaTouch;
        this.alphaThreshold = touchAlphaThreshold;
        setOnTouchListener(this);
    }
}
