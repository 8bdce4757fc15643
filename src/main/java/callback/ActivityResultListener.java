package callback;

import android.content.Intent;

/** Receives the result of an activity started for a result. */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** A screen that starts activities for results delivered to a listener. */
    interface CallbackHandler {
        void startActivityForCallback(Intent intent, int requestCode, ActivityResultListener callback);
    }
}
