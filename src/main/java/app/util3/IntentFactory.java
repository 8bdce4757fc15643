/*
 * Builds an Intent for a url, given a Context to build it with.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory {

    Intent createIntent(Context context, String url);
}
