package ksface;

import android.app.Activity;

/** Runs an in-house face check for a page from its activity. */
public class KSFaceVerifier {
    public final Activity activity;

    public KSFaceVerifier(Activity activity) {
        this.activity = activity;
    }
}
