package container;

import android.view.View;

/**
 * Told when a page view is translated vertically, so the host can follow it.
 */
public interface KrnViewTransformDispatcher {
    boolean shouldInterceptTranslateY();

    void onTranslateY(View view, double translateY);
}
