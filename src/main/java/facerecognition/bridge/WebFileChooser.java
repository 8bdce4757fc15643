/*
 * Contract for a web page's file chooser: it opens a picker from an accept type and capture flag,
 * then delivers picked paths or an activity result.
 */
package facerecognition.bridge;

import android.content.Intent;
import android.net.Uri;

import com.kuaishou.webkit.ValueCallback;

import java.util.List;

public interface WebFileChooser {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFilePaths(List<String> filePaths);

    void openFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> multiCallback, ValueCallback<Uri> singleCallback);
}
