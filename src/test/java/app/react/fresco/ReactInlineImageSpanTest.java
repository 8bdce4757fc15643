/*
 * Checks, under Robolectric, that an inline image span in text reports its width as its size and
 * reserves its full height above the baseline. It also checks that its first draw builds the image
 * drawable at the span's own size and hooks it to the host text view. Fresco is set up first
 * because the span takes a controller builder from it. A second draw must reuse that same
 * drawable.
 */
package app.react.fresco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactInlineImageSpanTest {

    @Test
    public void theSpanReservesItsHeightAboveTheBaselineAndItsFirstDrawMakesTheImageAtItsSize() {
        Context context = RuntimeEnvironment.getApplication();
        // Fresco may already be set up by an earlier test in the same process, so it is
        // initialised only when it is not.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
        TextView textView = new TextView(context);
        // The assertions below show the argument order: 40 is the height and 30 is the width.
        ReactInlineImageSpan span = new ReactInlineImageSpan(context.getResources(), 40, 30, Color.RED,
                Uri.parse("https://cdn.x.com/a.png"), null, null, Fresco.newDraweeControllerBuilder());
        span.setTextView(textView);

        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        assertEquals(30, span.getSize(new Paint(), "a b", 1, 2, fm));
        // Ascent and top of -40 put the whole 40 pixel height above the baseline. Descent 0 leaves
        // nothing below it.
        assertEquals(-40, fm.ascent);
        assertEquals(-40, fm.top);
        assertEquals(0, fm.descent);

        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The line area passed to draw, 50 to 60, does not set the bounds.
        span.draw(canvas, "a b", 1, 2, 0, 0, 50, 60, new Paint());
        Drawable drawable = span.getDrawable();
        // Bounds are 30 wide by 40 tall from the origin, the span's size.
        assertEquals(new Rect(0, 0, 30, 40), drawable.getBounds());
        // The text view is the callback, so invalidations from the drawable reach it.
        assertSame(textView, drawable.getCallback());
        span.draw(canvas, "a b", 1, 2, 0, 0, 50, 60, new Paint());
        // The second draw keeps the first drawable instead of building a new one.
        assertSame(drawable, span.getDrawable());
    }
}
