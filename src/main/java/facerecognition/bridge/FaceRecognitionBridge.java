/*
 * Declares the host-side contract that the face-recognition flow calls into. It supplies the
 * launch Intent and Retrofit API config, binds Yoda web views and actions under a name with a
 * result callback, and receives session data, results and failures. It also launches or loads
 * pages. Here, FaceRecognitionCallback feeds it setSession, setParams, report and onFailed, and
 * BackOrCloseTask calls onFailed when the page closes. FaceRecognitionBridgeUtils offers static
 * counterparts that take a bridge first.
 */
package facerecognition.bridge;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.retrofit.BaseRetrofitConfig;

import face.verify.FaceResultCallback;
import face.verify.FaceResultListener;
import face.verify.LifecycleListener;
import face.verify.ResultConsumer;
import face.verify.ResultNotifier;
import face.verify.ResultReceiverCallback;
import face.verify.VerifyCallback;
import face.verify.VerifyResultListener;

import java.util.HashMap;
import java.util.List;

import model.VerifyResult;

public interface FaceRecognitionBridge {

     Intent getIntent();

     BaseRetrofitConfig getApiConfig();

     void bindWebView(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull YodaBaseWebView webView, @androidx.annotation.NonNull String name, @androidx.annotation.NonNull ResultReceiverCallback callback);

     void bindCallback(@androidx.annotation.NonNull Activity activity, YodaBaseWebView webView, @androidx.annotation.NonNull String name, @androidx.annotation.NonNull ResultNotifier notifier);

     void bindAction(@androidx.annotation.NonNull Activity activity, YodaBaseWebView webView, @androidx.annotation.NonNull String name, @androidx.annotation.NonNull VerifyResultListener listener);

     /**
      * Both values can be null: FaceRecognitionCallback passes null for each when its result map
      * is null or lacks the keys.
      */
     void setSession(String verificationType, String checkToken);

     void report(VerifyResult result);

     void onEventReceived(@androidx.annotation.NonNull ResultConsumer consumer);

     void launch(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull FaceResultListener listener);

     void setTagList(List<String> tags);

     void requestPermission(Activity activity, String name, VerifyCallback callback);

     void requestAuth(Activity activity, String name, VerifyCallback callback);

     void onSessionReady(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull LifecycleListener listener);

     String parseResult(Intent data);

     String getUrl(Activity activity);

     void attach(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull FaceResultCallback callback);

     void loadPage(Activity activity, WebView webView, String url, String script, VerifyCallback callback);

     /**
      * BackOrCloseTask sends code -1 with a null message. FaceRecognitionCallback forwards the
      * presenter's own code and message.
      */
     void onFailed(int code, String message);

     void setParams(HashMap<String, String> params);

     void setExtras(HashMap<String, String> extras);
}
