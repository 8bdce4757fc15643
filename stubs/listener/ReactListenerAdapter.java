package listener;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

/**
 * Stand-in for React Native (not served): the default bodies of the fork's instance-event
 * listener (ReactInstanceManager.j_2), which a listener hands the events it ignores to. They do
 * nothing.
 */
public final class ReactListenerAdapter {
    private ReactListenerAdapter() {
    }

    public static void onContextAttached(ReactInstanceManager.j_2 listener, ReactContext reactContext, CatalystInstance catalystInstance) {
    }

    public static void onContextCreated(ReactInstanceManager.j_2 listener, ReactContext reactContext) {
    }

    public static void onError(ReactInstanceManager.j_2 listener, ReactInstanceManager manager, Throwable error) {
    }

    public static void onCatalystInstance(ReactInstanceManager.j_2 listener, CatalystInstance catalystInstance) {
    }

    public static void onContextDestroyed(ReactInstanceManager.j_2 listener, ReactContext reactContext) {
    }
}
