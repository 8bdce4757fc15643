/*
 * Listens for an activity result and closes the wrapped activity whenever any result arrives,
 * ignoring the request code, result code and returned data.
 */
package app.qrcode2;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultListener;

public final class FinishActivityCallback implements ActivityResultListener {
    public final Activity activity;

    public FinishActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.activity.finish();
    }
}
