package reactbridge;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

import uimanager.layout.ThemedReactContext;

/**
 * The context that KDS makes the views of a React instance with: a themed context over the
 * instance's application context, so that views reach the instance's JS modules.
 */
public class KdsReactContext extends ThemedReactContext {
    public KdsReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(reactApplicationContext, base);
    }
}
