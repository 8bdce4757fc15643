/*
 * Connects a WebView's file input to the verification activity. The chooser request is stored on
 * the activity and permissions are checked; then either the camera is launched or a content picker
 * is started. The activity result, or a permission denial, comes back through deliver, which
 * answers whichever page callback is pending and clears both.
 */
package com.kwai.middleware.facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;

import com.kuaishou.webkit.ValueCallback;

import facerecognition.bridge.WebFileChooser;

import java.util.List;

/**
 * A verification page's file input. With capture it takes a photo with the camera, otherwise it
 * picks a file of the accepted type; each asks for its permission first. The page gets the chosen
 * file, or nothing when the user cancels or a permission is denied.
 */
public class FaceRecognitionFileChooser extends WebChromeClient implements WebFileChooser {
    /**
     * These are activity request codes; the permission requests use 2 and 3, so all four codes
     * stay distinct.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PICK = 4;

    public final FaceRecognitionActivity activity;

    public FaceRecognitionFileChooser(FaceRecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        String acceptType = acceptTypes != null && acceptTypes.length > 0 && !TextUtils.isEmpty(acceptTypes[0]) ? acceptTypes[0] : "*/*";
        openFileChooser(acceptType, fileChooserParams.isCaptureEnabled(), filePathCallback::onReceiveValue, null);
        // Returning true takes over the callback, so the page waits until deliver answers it.
        return true;
    }

    @Override
    public void openFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> multiCallback, ValueCallback<Uri> singleCallback) {
        // Kept on the activity so the result and permission paths can reach the callbacks later.
        activity.acceptType = acceptType;
        activity.capture = capture;
        activity.filePathCallback = multiCallback;
        activity.uriCallback = singleCallback;
        String[] permissions = capture ? activity.cameraPermissions : activity.storagePermissions;
        if (!isGranted(permissions)) {
            // Request code 2 is for camera permissions and 3 is for storage permissions.
            activity.requestPermissionsIfNeeded(permissions, capture ? 2 : 3);
        } else if (capture) {
            activity.launchCamera();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptType);
            activity.startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            deliver(resultCode == Activity.RESULT_OK ? activity.getPhotoUri() : null);
        } else if (requestCode == REQUEST_PICK) {
            // A cancelled pick, or a result without data, delivers null; other request codes are
            // ignored.
            deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        }
    }

    /** Called with the permissions that were denied: the page's input gets no file. */
    @Override
    public void onFilePaths(List<String> filePaths) {
        deliver(null);
    }

    private boolean isGranted(String[] permissions) {
        // An empty permission list counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void deliver(Uri uri) {
        ValueCallback<Uri[]> multiCallback = activity.filePathCallback;
        ValueCallback<Uri> singleCallback = activity.uriCallback;
        // Both callbacks are cleared before either is called, so a pending request is answered at
        // most once; null tells a multi-file input that nothing was chosen.
        activity.filePathCallback = null;
        activity.uriCallback = null;
        if (multiCallback != null) {
            multiCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        } else if (singleCallback != null) {
            singleCallback.onReceiveValue(uri);
        }
    }
}
