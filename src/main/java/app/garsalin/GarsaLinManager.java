/*
 * Declares the development-support contract for a React Native host: dev menu and red box
 * handling, dev setting toggles, debug server and bundle URLs, bundle downloads, stack frame
 * transformation and polling. It extends NativeModuleCallExceptionHandler, so an implementation
 * also receives exceptions raised by native module calls. Implementations are given the
 * ReactContext through onContextCreated and onNewContext.
 */
package app.garsalin;

import android.view.View;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;

import devprefs.DevSettings;

import java.io.File;

import nsr.NsrCallback;

import okhttp3.Headers;

public interface GarsaLinManager extends NativeModuleCallExceptionHandler {

    void logDevMessage(String message);

    void showDevMenu();

    void openDevMenu();

    boolean isSupportEnable();

    boolean isDevSupportEnabled();

    void setLiveReloadEnabled(boolean enabled);

    void setHotModuleReload(boolean enabled);

    void setRemoteDebugging(boolean enabled);

    void setDebugServerHostName(String host);

    void setJsDevMode(boolean enabled);

    String getDevServerUrl();

    String getSourceUrl();

    String getJSBundleURLForRemoteDebugging();

    String getDebugServerHost();

    String getBundleAssetName();

    DevSettings getDevSettings();

    void destroy();

    void emitDevEvent(String json, ReadableArray readableArray, int index);

    void queryPackagerInfo(String url, PackagerInfoCallback callback);

    void reportException(String err, Throwable throwable);

    void setLoadListener(FlagCallback callback);

    void hideRedBox();

    void dismissRedBox();

    void invokeDevMethod(String json, ReadableArray arr, int index);

    StackFrameInfo[] getStackFrames();

    /**
     * The transformer installed here maps (message, frames) pairs as StackTransformer declares.
     */
    void setStackTransformer(StackTransformer transformer);

    View createDevLoadingView(String text);

    void removeDevOverlay(View view);

    /**
     * The three download methods report differently: fetchBundleFile writes to a path,
     * downloadBundle reports through NsrCallback, and downloadToFile returns the File.
     */
    void fetchBundleFile(String url, String path, Headers headers);

    void downloadBundle(String url, Headers headers, NsrCallback callback);

    void onContextCreated(ReactContext context);

    void startPolling();

    void stopPolling();

    void onNewContext(ReactContext context);

    File downloadToFile(String url, File dest);
}
