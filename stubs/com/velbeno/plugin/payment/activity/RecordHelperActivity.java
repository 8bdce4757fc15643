package com.velbeno.plugin.payment.activity;

import android.app.Activity;
import android.os.Bundle;

import paycallback.RecordCallback;

/**
 * Stand-in for the payment plugin's video-recording page, which records with the camera to the
 * path in "arg_video_capture". There is no camera recorder here: the page closes at once, and
 * clears the waiting callback so that a later request can start it again.
 */
public class RecordHelperActivity extends Activity {
    public static RecordCallback sRecordCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onDestroy() {
        sRecordCallback = null;
        super.onDestroy();
    }
}
