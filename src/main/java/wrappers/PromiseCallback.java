package wrappers;

import com.facebook.react.bridge.WritableMap;

/** Passed to a JS module as its promise argument: resolved with a value or rejected with a code. */
public abstract class PromiseCallback {
    public abstract void resolve(Object args);

    public abstract void reject(String code, String message, Throwable error, WritableMap userInfo);
}
