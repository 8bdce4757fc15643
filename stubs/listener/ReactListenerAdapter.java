package listener;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

/**
 * Stand-in for React Native (not served): the default bodies of the fork's instance-event
 * listener (ReactInstanceManager.ReactInstanceEventListener), which a listener hands the events it ignores to. They do
 * nothing.
 */
public final class ReactListenerAdapter {
    private ReactListenerAdapter() {
    }

    public static void onCatalystInstanceDestroyed(ReactInstanceManager.ReactInstanceEventListener listener, ReactContext reactContext, CatalystInstance catalystInstance) {
    }

    public static void onContextCreated(ReactInstanceManager.ReactInstanceEventListener listener, ReactContext reactContext) {
    }

    public static void onError(ReactInstanceManager.ReactInstanceEventListener listener, ReactInstanceManager manager, Throwable error) {
    }

    public static void onCatalystInstance(ReactInstanceManager.ReactInstanceEventListener listener, CatalystInstance catalystInstance) {
    }

    public static void onContextDestroyed(ReactInstanceManager.ReactInstanceEventListener listener, ReactContext reactContext) {
    }
}
