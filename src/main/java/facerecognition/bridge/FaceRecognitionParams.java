/*
 * Plain holder for the values of a face-recognition launch: the activity, a bridge callback, a URL
 * and three integer settings, read through getters. The nested builder class declares the same
 * public fields.
 */
package facerecognition.bridge;

import android.app.Activity;

public class FaceRecognitionParams {

    public Activity activity;

    /**
     * Typed as the bridge interface, not a callback type, and it has no getter.
     */
    public FaceRecognitionBridge callback;

    public int mode;

    public int code;

    public String url;

    public int type;

    public static final class FaceRecognitionParamsBuilder {

        public Activity activity;

        public FaceRecognitionBridge callback;

        public String url;

        public int mode;
        public int code;
        public int type;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public int getMode() {
        return this.mode;
    }

    public int getCode() {
        return this.code;
    }

    public String getUrl() {
        return this.url;
    }

    public int getType() {
        return this.type;
    }
}
