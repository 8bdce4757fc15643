package callbacks;

import android.os.Bundle;

/** The result of a native bridge call: a value, or an error code, message and extras. */
public interface BridgeCallback<T> {
    void onSuccess(T result);

    void onError(int code, String message, Bundle bundle);
}
