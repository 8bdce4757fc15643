/*
 * Plugin that creates, starts and cancels requests. createRequest and startRequest each take
 * business ids, a list of URLs, a ParamsProvider for extra key-value parameters and a listener,
 * and each returns a callback object. cancelAll takes no argument that selects a request. The
 * nested interfaces carry results: a Clock and an ElapsedProvider for timing, RequestFailure for
 * error details, and the progress and request listeners for updates.
 */
package app.video.player;

import app.util3.Plugin2;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoRequestManager extends Plugin2 {

    /**
     * Coordinates arrive as doubles and order as an int. The returned callback offers onStart and
     * onCancel, while progress, failures, location and status come back through the
     * ProgressListener.
     */
    @NotNull
    CancelableCallback createRequest(
            @NotNull String bizType,
            @NotNull String bizId,
            double latitude,
            double longitude,
            @NotNull String desc,
            @NotNull String channel,
            int order,
            boolean needDynamic,
            @NotNull String extra,
            @NotNull String sourceType,
            @NotNull List<String> urls,
            @NotNull ParamsProvider provider,
            @NotNull ProgressListener listener
    );

    /**
     * Takes a timeout in milliseconds and a list of business types. extraParams, deviceId and
     * sharedLog may be null; every other argument must not be.
     */
    @NotNull
    StartCallback startRequest(
            @NotNull String bizId,
            @NotNull List<String> bizType,
            long timeoutMs,
            @NotNull List<String> urls,
            @NotNull String logLevel,
            @NotNull ParamsProvider paramsProvider,
            @NotNull RequestListener listener,
            @Nullable String extraParams,
            @Nullable String deviceId,
            @Nullable String sharedLog
    );

    void cancelAll();

    interface CancelableCallback {
        void onStart();
        void onCancel();
    }

    interface StartCallback {
        void onStart();
    }

    interface Clock {
        long now();
    }

    interface RequestFailure {
        int getCode();

        @NotNull
        String getDetail();

        @NotNull
        String getAction();

        @NotNull
        String getMessage();

        /**
         * toString is redeclared with NotNull, so each implementation must return a non-null
         * description.
         */
        @Override
        @NotNull
        String toString();
    }

    interface ProgressListener {
        void onUpdate(@NotNull Clock clock);

        /**
         * The failure object may be null, so the integer errorCode is the one value that is always
         * present.
         */
        void onFailure(int errorCode, @Nullable RequestFailure failure);

        void onLocation(double latitude, double longitude, double accuracy);

        void onStatus(@NotNull String status);
    }


    interface RequestListener {
        void onReady(@NotNull ElapsedProvider elapsedProvider);

        /**
         * As in ProgressListener, the failure may be null, and only the error code is guaranteed.
         */
        void onRequestError(int errorCode, @Nullable RequestFailure failure);

        void onMessage(@NotNull String message);
    }

    interface ParamsProvider {
        /**
         * getParams may return null, so callers must treat a missing map separately from an empty
         * one.
         */
        @Nullable Map<String, String> getParams();
    }

    interface ElapsedProvider {
        long elapsed();
    }
}
