package bridging;

import android.os.Bundle;

/** The two ways a native caller hears back from a JS bridge call. */
public final class BridgeCall {
    private BridgeCall() {
    }

    /** A plain callback: gets the JS function's arguments. */
    public interface Callback {
        void invoke(Object... args);
    }

    /** A promise: success with a result, or failure with a code, message, cause and extras. */
    public interface Promise {
        void onSuccess(Object result);

        void onError(int code, String message, Throwable error, Bundle bundle);
    }
}
