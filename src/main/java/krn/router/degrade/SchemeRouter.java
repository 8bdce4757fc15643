/*
 * Routes a URI opened from an activity, returning whether it was handled.
 */
package krn.router.degrade;

import android.app.Activity;
import android.net.Uri;

public interface SchemeRouter {
    boolean route(Activity activity, Uri uri);
}
