/*
 * Static helpers over a SplashTaskListener: shouldSkip and canHandle return false for every input,
 * and handleEmpty does nothing.
 */
package app.splash;

import com.velbeno.gifshow.entity.QPhoto;

public final class SplashUtils {

    public static boolean shouldSkip(SplashTaskListener listener) {
        return false;
    }

    public static boolean canHandle(SplashTaskListener listener, QPhoto qPhoto) {
        return false;
    }

    public static void handleEmpty(SplashTaskListener listener) {
    }
}
