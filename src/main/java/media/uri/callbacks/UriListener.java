/*
 * Callback interface with one method that receives a non-null Uri.
 */
package media.uri.callbacks;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 功能：接收uri的回调
 */
public interface UriListener {
    void onUri(@NonNull Uri uri);
}
