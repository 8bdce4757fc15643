package kds.network;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;

import bridging.BridgeCall;

/** Calls a JS bridge module's function for the optimizer, with a callback or a promise. */
public interface BridgeInvoker {
    Activity getCurrentActivity();

    Context getContext();

    Field getCurrentActivityField();

    void callWithCallback(Object moduleName, String functionName, Object[] arguments, BridgeCall.Callback callback);

    void callWithPromise(Object moduleName, String functionName, Object[] arguments, BridgeCall.Promise promise);
}
