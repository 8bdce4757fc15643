package qrutil;

import android.graphics.Bitmap;

/** Image helpers of the QR pages. */
public final class QrImageUtils {
    /** The longest side, in pixels, of a picture that is uploaded for recognition. */
    public static final int MAX_SIDE = 1080;

    private QrImageUtils() {
    }

    /**
     * Scales the picture down so that its longer side is at most MAX_SIDE; a smaller one is kept as
     * it is. Null stays null.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
