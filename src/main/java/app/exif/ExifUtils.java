/*
 * Holds a shared EXIF-style date format and computes an aspect ratio that takes rotation into
 * account.
 */
package app.exif;

import java.text.SimpleDateFormat;

import utils.UrlUtils;

/**
 * EXIF 相关工具
 */
public final class ExifUtils {
    public static SimpleDateFormat dateFormat = UrlUtils.newDateFormat("yyyy:MM:dd HH:mm:ss");

    public static float getAspectRatio(int width, int height, int rotation) {
        if (height == 0 || width == 0) {
            return 0.0f;
        }
        // Quarter turns swap the sides: 1920x1080 at rotation 90 gives 1080/1920 = 0.5625.
        return rotation % 180 == 0 ? (float) width / height : (float) height / width;
    }
}
