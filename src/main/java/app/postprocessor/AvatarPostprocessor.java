/*
 * Runs as a Fresco postprocessor and changes the given bitmap in place.
 */
package app.postprocessor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.facebook.imagepipeline.request.BasePostprocessor;

/** Cuts an avatar to the circle inscribed in it: the corners become transparent. */
public class AvatarPostprocessor extends BasePostprocessor {
    @Override
    public void process(Bitmap bitmap) {
        // The shorter side sets the circle: a 200x100 bitmap gets radius 50 centred at (100, 50),
        // so only the middle disc is kept.
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
        Path outside = new Path();
        outside.addCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, radius, Path.Direction.CW);
        // Inverse fill makes the path cover everything outside the circle.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR turns every covered pixel fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Marks the bitmap as having alpha, so the cleared pixels count as transparent.
        bitmap.setHasAlpha(true);
        new Canvas(bitmap).drawPath(outside, paint);
    }

    @Override
    public String getName() {
        return "AvatarPostprocessor";
    }
}
