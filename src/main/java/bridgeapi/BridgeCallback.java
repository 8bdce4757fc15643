package bridgeapi;

import android.os.Bundle;

/** Outcome of one bridge call made from native code: its result, or an error code, message and data. */
public interface BridgeCallback<T> {
    void onSuccess(T result);

    void onError(int code, String message, Bundle data);
}
