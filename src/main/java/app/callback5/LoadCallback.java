/*
 * Typed load callback: loaded or failed, each with a non-null value, then finished.
 */
package app.callback5;

import androidx.annotation.NonNull;

public interface LoadCallback<T> {
    void onLoaded(@NonNull T value);

    void onFailed(@NonNull T value);

    void onFinished();
}
