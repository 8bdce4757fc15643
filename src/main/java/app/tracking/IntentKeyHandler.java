/*
 * Contract pairing a key string with handling of an incoming Intent.
 */
package app.tracking;

import android.content.Intent;

public interface IntentKeyHandler {
    String getKey();

    void handleIntent(Intent intent);
}
