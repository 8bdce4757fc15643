/*
 * Declares a Readiness extension with one callback that is handed an Activity.
 */
package app.live.overlay;

import android.app.Activity;

import app.factory.Readiness;

public interface LiveActivityHandler extends Readiness {
    void onActivityReady(Activity activity);
}
