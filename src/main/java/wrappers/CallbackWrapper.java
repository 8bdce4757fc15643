package wrappers;

import bridging.BridgeCall;

/** Passed to a JS module as its callback argument; hands the call back to the native callback. */
public class CallbackWrapper {
    private final BridgeCall.Callback callback;

    public CallbackWrapper(BridgeCall.Callback callback) {
        this.callback = callback;
    }

    public void invoke(Object... args) {
        callback.invoke(args);
    }
}
