package callback;

import org.jetbrains.annotations.Nullable;

/**
 * T and E name what a success and an error carry where a caller states them
 * (app/live/overlay/LiveJalraTraNavigator); the methods carry neither.
 */
public interface ResultCallback<T, E> {
    void onSuccess();

    /**
     * t may be null, so code alone must identify the failure.
     */
    void onError(int code, @Nullable Throwable t);
}
