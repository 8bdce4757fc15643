/*
 * Reports one of two outcomes; both methods receive a String that may be null.
 */
package app.feed.ui2;

import org.jetbrains.annotations.Nullable;

public interface DownloadResultCallback {
    void onSuccess(@Nullable String info);

    void onFailed(@Nullable String error);
}
