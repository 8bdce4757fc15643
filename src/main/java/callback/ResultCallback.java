package callback;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
    void onSuccess();

    /**
     * t may be null, so code alone must identify the failure.
     */
    void onError(int code, @Nullable Throwable t);
}
