/*
 * Callback receiving an activity result's request code, result code and Intent.
 */
package facerecognition.bridge;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
