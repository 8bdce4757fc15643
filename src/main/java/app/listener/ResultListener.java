package app.listener;

import annotations.NonNull;

/**
 * 用于对结果进行监听
 */
public interface ResultListener {
    boolean hasPendingResult();
    /**
     * message is NonNull, so pass an empty string rather than null.
     */
    void onResult(boolean isSuccess, @NonNull String message);
}
