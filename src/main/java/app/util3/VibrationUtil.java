/*
 * Vibrates with the given timing pattern and repeat index, doing nothing when the vibrator service
 * is unavailable.
 */
package app.util3;

import android.app.Activity;
import android.os.Vibrator;

public final class VibrationUtil {

    public static void vibrate(Activity context, long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (vibrator != null) {
            vibrator.vibrate(pattern, repeat);
        }
    }
}
