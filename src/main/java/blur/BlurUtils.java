package blur;

import android.graphics.Bitmap;

/**
 * Blurs a rectangle of a mutable bitmap in place: a horizontal, then a vertical box blur of the
 * given radius, each channel alone, with edge pixels repeated past the rectangle's sides.
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    /** flags: no flag is defined; callers pass 0. A radius below 1 leaves the bitmap as it is. */
    public static void blur(Bitmap bitmap, int x, int y, int width, int height, int flags, int radius) {
        if (radius < 1 || width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, x, y, width, height);
        int[] line = new int[Math.max(width, height)];
        for (int row = 0; row < height; row++) {
            boxBlur(pixels, row * width, 1, width, radius, line);
        }
        for (int col = 0; col < width; col++) {
            boxBlur(pixels, col, width, height, radius, line);
        }
        bitmap.setPixels(pixels, 0, width, x, y, width, height);
    }

    /** Blurs count pixels of pixels that start at start and lie step apart. */
    private static void boxBlur(int[] pixels, int start, int step, int count, int radius, int[] line) {
        for (int i = 0; i < count; i++) {
            line[i] = pixels[start + i * step];
        }
        int window = 2 * radius + 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int k = -radius; k <= radius; k++) {
            int c = line[clamp(k, count)];
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
        }
        for (int i = 0; i < count; i++) {
            pixels[start + i * step] =
                    (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
            int out = line[clamp(i - radius, count)];
            int in = line[clamp(i + radius + 1, count)];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            b += (in & 0xff) - (out & 0xff);
        }
    }

    private static int clamp(int index, int count) {
        return index < 0 ? 0 : Math.min(index, count - 1);
    }
}
