/*
 * Exposes a React Native module that exports a constant flag to JavaScript and, on request,
 * fetches a player view's playback statistics JSON through a promise. The constructor gives each
 * module instance a bundle-info record carrying a fresh random session UUID. getZendeVexASync
 * queues its work as a UI block, looks up the view by its React tag there, asks the view's patch
 * hook or its player for the stat JSON, and then resolves or rejects the promise.
 */
package com.kwai.kds.player;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import reactmodule.ModuleName;

@ModuleName(name = "KwaiPlayerViewManager")
public class KwaiPlayerModule extends ReactContextBaseJavaModule {

  /**
   * Created in the constructor with only sessionUUID set; the other fields keep their defaults.
   */
  public ReportBean.DetailBean.BundleInfo bundleInfo;

  @Override
  public Map<String, Object> getConstants() {
    Object result = PatchProxy.apply(this, KwaiPlayerModule.class, "2");
    if (result != PatchProxyResult.class) {
      return (Map) result;
    }
    // Read by JavaScript as module constants; canIUseRefSeek is true unless the hook returns its
    // own map.
    Map<String, Object> constants = new HashMap<>();
    constants.put("canIUseRefSeek", true);
    return constants;
  }


  @NonNull
  @Override
  public String getName() {
    return "KwaiPlayerViewManager";
  }

  public KwaiPlayerModule(ReactApplicationContext reactContext) {
    super(reactContext);

    // Java requires super to run first, so the hook check comes after it; if the hook takes the
    // call, bundleInfo stays null.
    if (PatchProxy.applyVoidOneRefs(reactContext, this, KwaiPlayerModule.class, "1")) {
      return;
    }

    this.bundleInfo = new ReportBean.DetailBean.BundleInfo();
    // One random UUID per module instance, so each instance reports its own session id.
    this.bundleInfo.sessionUUID = UUID.randomUUID().toString();
  }


  @ReactMethod
  public void setBundleInfo(ReadableMap bundleInfo) {

  }

  @ReactMethod
  public void getZendeVexASync(final int reactTag, final Promise promise) {
    if (PatchProxy.applyVoidIntObject(KwaiPlayerModule.class, "3", this, reactTag, promise)) {
      return;
    }

    // addUIBlock runs the lambda later on the UI thread with the native view registry, so
    // resolveView can map the React tag to a real View.
    getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(uiModule -> {
      try {
        View view = uiModule.resolveView(reactTag);
        if (view instanceof KwaiPlayerView) {
          KwaiPlayerView playerView = (KwaiPlayerView) view;
          // The view's patch hook may supply the stat JSON; otherwise ask its player
          Object patched = PatchProxy.apply(playerView, KwaiPlayerView.class, "36");
          String qos;
          if (patched != PatchProxyResult.class) {
            qos = (String) patched;
          } else {
            PlayerApi player = playerView.player;
            qos = player != null ? player.getVodStatJson() : null;
          }
          // Null and empty both reject, e.g. when the view has no player yet and qos is null.
          if (!TextUtils.isEmpty(qos)) {
            promise.resolve(qos);
          } else {
            promise.reject("qos is empty");
          }
        } else {
          promise.reject("view is not a KwaiPlayerView");
        }
      } catch (Exception err) {
        promise.reject("get video qos data error!", err);
      }

    });
  }


}
