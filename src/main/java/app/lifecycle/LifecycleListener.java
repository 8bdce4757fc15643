package app.lifecycle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactRootView;

import krncontext.PageContext;

/**
 * Told when a KRN page is left or entered again, and when the app goes to the background or comes
 * back, per React instance.
 */
public interface LifecycleListener {
    void onReentry(ReactRootView rootView, PageContext context);

    void onLeave(ReactRootView rootView, PageContext context);

    void onForeground(ReactApplicationContext reactApplicationContext);

    void onBackground(ReactApplicationContext reactApplicationContext);
}
