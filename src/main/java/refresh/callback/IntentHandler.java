/*
 * Callback that receives a non-null Android Intent for handling.
 */
package refresh.callback;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface IntentHandler {
    void handleIntent(@NotNull Intent intent);
}
