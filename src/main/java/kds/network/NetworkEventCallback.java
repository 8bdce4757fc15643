/*
 * Callback given one finished request's id, url, result and start and end times.
 */
package kds.network;

public interface NetworkEventCallback {
    void onRequestFinished(String requestId, String url, String result, long startTime, long endTime);
}
