/*
 * Reports whether a result is pending, and receives the outcome with a non-null message.
 */
package app.listener;

import androidx.annotation.NonNull;

/**
 * 用于对结果进行监听
 */
public interface ResultListener {
    boolean hasPendingResult();
    void onResult(boolean isSuccess, @NonNull String message);
}
