package jserror;

import com.facebook.react.bridge.ReactContext;

/**
 * Told of each error that JS code of a React instance raises: the instance's context, whether the
 * error is fatal, its message and the extra data as JSON.
 */
public interface JsExceptionCallback {
    void onJsException(ReactContext reactContext, boolean isFatal, String message, String extraData);
}
