/*
 * Static helpers, each taking a FaceRecognitionBridge first, that match the bridge's operations.
 * createApiConfig returns a BaseRetrofitConfig for the face-recognition route with a constant base
 * URL and no interceptor. getLaunchIntent returns null, and getResultData and getTitle return an
 * empty string. The remaining methods have empty bodies, so calling them changes nothing and reads
 * none of their arguments.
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

import okhttp3.Interceptor;

import route.RouteDefinition;

import model.VerifyResult;

public final class FaceRecognitionBridgeUtils {

    public static BaseRetrofitConfig createApiConfig(FaceRecognitionBridge faceRecognitionBridge) {
         // An anonymous subclass is created on each call, so every call yields a distinct config
         // object. The bridge argument is not read.
         return new BaseRetrofitConfig(RouteDefinition.FACE_RECOGNITION) {
             @Override
             public String getBaseUrl() {
                 // The base URL is a constant, not taken from the bridge or any setting, so every
                 // config built here targets the same host.
                 return "https://app.m.example";
             }

             @Override
             public Interceptor getInterceptor() {
                 // Supplies no interceptor object for this config.
                 return null;
             }
         };
    }

    public static Intent getLaunchIntent(FaceRecognitionBridge faceRecognitionBridge) {
        // Callers always receive null and must check it before starting an activity with it.
        return null;
    }

    public static String getResultData(FaceRecognitionBridge faceRecognitionBridge, Intent intent) {
        // Always the empty string, whatever the Intent holds, and the Intent is never
        // dereferenced, so null is accepted.
        return "";
    }

    public static void onPageInit(@androidx.annotation.NonNull FaceRecognitionBridge faceRecognitionBridge, @androidx.annotation.NonNull Activity activity, LifecycleListener lifecycleListener) {
    }

    public static void registerCallback(@androidx.annotation.NonNull FaceRecognitionBridge faceRecognitionBridge, @androidx.annotation.NonNull Activity activity, FaceResultListener faceResultListener) {
    }

    public static void startSession(@androidx.annotation.NonNull FaceRecognitionBridge bridge, @androidx.annotation.NonNull Activity activity, FaceResultCallback callback) {
    }

    public static String getTitle(FaceRecognitionBridge bridge, Activity activity) {
        // Empty string for any bridge and activity, null included.
        return "";
    }

    public static void sendResult(FaceRecognitionBridge faceRecognitionBridge, VerifyResult parseResult) {
    }

    public static void updateParams(FaceRecognitionBridge bridge, HashMap params) {
    }

    public static void loadScript(FaceRecognitionBridge faceRecognitionBridge, Activity activity, WebView webView, String url, String script, VerifyCallback verifyCallback) {
    }

    public static void onEvent(@androidx.annotation.NonNull FaceRecognitionBridge faceRecognitionBridge, ResultConsumer resultConsumer) {
    }

    public static void setTags(FaceRecognitionBridge faceRecognitionBridge, List tags) {
    }

    public static void onMessage(FaceRecognitionBridge bridge, String first, String second) {
    }

    public static void onData(FaceRecognitionBridge faceRecognitionBridge, HashMap data) {
    }

    public static void registerWebAction(@androidx.annotation.NonNull FaceRecognitionBridge bridge, Activity activity, @androidx.annotation.NonNull YodaBaseWebView yodaBaseWebView, @androidx.annotation.NonNull String name, ResultNotifier resultNotifier) {
    }

    public static void invokeAction(FaceRecognitionBridge faceRecognitionBridge, Activity activity, String action, VerifyCallback verifyCallback) {
    }

    public static void registerWebHandler(@androidx.annotation.NonNull FaceRecognitionBridge faceRecognitionBridge, @androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull YodaBaseWebView yodaBaseWebView, @androidx.annotation.NonNull String name, ResultReceiverCallback resultReceiverCallback) {
    }

    public static void openPage(FaceRecognitionBridge bridge, Activity activity, String url, VerifyCallback verifyCallback) {
    }

    public static void registerWebCallback(@androidx.annotation.NonNull FaceRecognitionBridge faceRecognitionBridge, Activity activity, @androidx.annotation.NonNull YodaBaseWebView yodaBaseWebView, @androidx.annotation.NonNull String name, VerifyResultListener verifyResultListener) {
    }
}
