/*
 * Upload contract: handling and uploading a URI from an activity with a callback, recording tags,
 * errors, progress and key-value extras, resolving URLs by key, plus readiness.
 */
package feature;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

import app.factory.Readiness;

public interface UploadActions extends Readiness{
   boolean handleUri(Activity activity, String source, Uri uri);
   void onTagsLoaded(List<hub.KrnHub> list);
   void onError(String type);
   void setExtra(String key, Object value);
   void startUpload(Activity activity, String source, Uri uri, upload.UploadCallback callback);
   String getUrl(String key);
   void reportProgress(String key, long value, Uri uri);
   void putValue(String key, String value);
}
