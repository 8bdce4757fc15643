package payverify;

import android.app.Activity;

import paycallback.RecordCallback;

/**
 * Records a video for the payment side to the given path (RecordHelperLauncher).
 */
public interface ShareCallback {
    void shareWithCallback(Activity context, String path, RecordCallback callback);
}
