package facerecognition.bridge;

import com.kwai.middleware.facerecognition.FaceRecognitionActivity;

/**
 * Keeps the activity and the permission so the tip can show later. run() only passes the
 * permission to showPermissionDialog.
 */
public final class FaceRecognitionTask implements Runnable {
    public final FaceRecognitionActivity activity;
    public final String result;

    public FaceRecognitionTask(FaceRecognitionActivity faceRecognitionActivity, String result) {
        this.activity = faceRecognitionActivity;
        this.result = result;
    }

    @Override
    public final void run() {
        FaceRecognitionActivity faceRecognitionActivity = this.activity;
        String value = this.result;
        String tag = FaceRecognitionActivity.TAG;
        faceRecognitionActivity.showPermissionDialog(value);
    }
}
