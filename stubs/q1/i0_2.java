// Stands in for androidx.core.view.ViewCompat under its obfuscated name q1.i0_2.
package q1;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class i0_2 {
    private i0_2() {}

    public static float w(View view) { return ViewCompat.getElevation(view); }
    public static void z0(View view, float elevation) { ViewCompat.setElevation(view, elevation); }
    public static void k0(View view, Runnable action, long delayMillis) { ViewCompat.postOnAnimationDelayed(view, action, delayMillis); }
    public static boolean W(View view) { return ViewCompat.isAttachedToWindow(view); }
}
