/*
 * Callback that handles a Uri and reports whether it is enabled.
 */
package router;

import android.net.Uri;

public interface RouteHandler {
    void handleUri(Uri uri);

    boolean isEnabled();
}
