package nc;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for React Native's NativeGestureUtil (react-android is not served): tells the React root
 * of a view that native code took over a gesture, so that JS stops getting its touches. The JS touch
 * dispatch is not rebuilt here, so there are no JS touches to cancel.
 */
public final class TouchEventHelper {
    private TouchEventHelper() {
    }

    public static void notifyNativeGestureStarted(View view, MotionEvent event) {
    }
}
