/*
 * Static helpers that carry out the registry methods against the single list held by
 * KeyEventInterceptorRegistry. The registry argument each one takes is ignored. Interceptors are
 * asked in insertion order, and the first one that handles a key ends the dispatch.
 */
package app.util3;

import android.view.KeyEvent;

import util.CollectionUtils;
import app.input.KeyEventInterceptor;

import com.velbeno.utility.Log;

import java.util.List;

public final class KeyEventInterceptorUtils {
    private static final String TAG = "KeyEventInterceptorManager";

    public static void removeInterceptor(KeyEventInterceptorRegistry registry, KeyEventInterceptor interceptor) {
        KeyEventInterceptorRegistry.interceptors.remove(interceptor);
    }

    public static void addInterceptor(KeyEventInterceptorRegistry registry, KeyEventInterceptor interceptor) {
        List<KeyEventInterceptor> interceptors = KeyEventInterceptorRegistry.interceptors;
        // The contains check keeps each interceptor listed at most once, so adding it again does
        // not make it run twice.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public static boolean dispatchKeyEvent(KeyEventInterceptorRegistry registry, int keyCode, KeyEvent event) {
        List<KeyEventInterceptor> interceptors = KeyEventInterceptorRegistry.interceptors;
        if (CollectionUtils.isEmpty(interceptors)) {
            return false;
        }
        for (KeyEventInterceptor interceptor : interceptors) {
            // Null entries are skipped rather than ending the dispatch.
            if (interceptor == null) {
                continue;
            }

            // An exception from one interceptor is logged and treated as not handled, so later
            // interceptors still get the key.
            try {
                boolean handled = interceptor.intercept(keyCode, event);
                if (handled) {
                    Log.d(TAG, "handleKeyEventIntercept keyCode" + keyCode);
                    return handled;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleKeyEventIntercept() error", e);
            }
        }

        return false;
    }
}
