/*
 * JavaScript reaches live-player views through this React Native module, registered as
 * KsLivePlayer, by passing their React tags. Each working control method logs the request and
 * queues a matching UiBlock on UIManagerModule. The view is then resolved and acted on later on
 * the UI thread, not on the JS thread that made the call. The module also holds a BundleInfo whose
 * session UUID and player version are set in the constructor. That session UUID comes from a
 * static lazy delegate, so all module instances in the process share one id.
 */
package com.kwai.kds.ksliveplayer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import liveplayer.BundleInfo;

import module.ReactModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Lazy;

import logging.KrnLog;

@ReactModule(name = "KsLivePlayer")
public final class KSRNLivePlayerModule extends ReactContextBaseJavaModule {
  public static final Companion Companion = new Companion();
  // one session id per process, created on first use
  public static final Lazy sessionUuidDelegate = LazyKt.lazy(SessionUuidSupplier.INSTANCE);
  // 131071 marks every constructor argument as defaulted
  @Nullable
  public BundleInfo bundleInfo = new BundleInfo(null, null, null, 0, null, null, null, null, 0,
      0, 0, 0, null, null, null, null, null, 131071, null);
  @Nullable
  public String bundleInfoJson;

  public KSRNLivePlayerModule(@NotNull ReactApplicationContext reactContext) {
    super(reactContext);
    BundleInfo bundleInfo = this.bundleInfo;
    Companion companion = Companion;
    // PatchProxyResult.class is the sentinel for "not handled". With it the shared lazy UUID is
    // used; otherwise the hook's value becomes the session id.
    final Object cached = PatchProxy.apply(companion, Companion.class, "1");
    bundleInfo.sessionUUID = (String) (cached == PatchProxyResult.class ? KSRNLivePlayerModule.sessionUuidDelegate.getValue() : cached);
    BundleInfo versionedBundleInfo = this.bundleInfo;
    versionedBundleInfo.ksLivePlayerVersion = "0.1.14";
  }

  @Nullable
  public final BundleInfo getBundleInfo() {
    return this.bundleInfo;
  }

  @Nullable
  public final String getBundleInfoJson() {
    return this.bundleInfoJson;
  }

  /**
   * Accepts null, which getBundleInfo then returns to later callers.
   */
  public final void setBundleInfo(@Nullable BundleInfo bundleInfo) {
    this.bundleInfo = bundleInfo;
  }

  public final void setBundleInfoJson(@Nullable String bundleInfoJson) {
    this.bundleInfoJson = bundleInfoJson;
  }

  @ReactMethod
  public final void disable(@NotNull String componentId) {
    if (PatchProxy.applyVoidOneRefs(componentId, this, KSRNLivePlayerModule.class, "2")) {
      return;
    }
  }

  /**
   * Being synchronous, the call returns to JavaScript as soon as the block is queued, before the
   * view is actually muted, so the caller learns nothing about the outcome.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public final void mute(int viewTag, boolean muteRequested, @Nullable String playerToken) {
    // isSupport is checked first, so the three arguments are boxed for the hook only when patching
    // is available.
    if (PatchProxy.isSupport(KSRNLivePlayerModule.class) && PatchProxy.applyVoidThreeRefs(Integer.valueOf(viewTag), Boolean.valueOf(muteRequested), playerToken, this, KSRNLivePlayerModule.class, "3")) {
      return;
    }
    KrnLog.info("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "mute: reactTag: " + viewTag + ", mute: " + muteRequested + ", token: " + playerToken);
    // The block captures tag, flag and token now. A null token is turned into an empty string only
    // when the block runs.
    getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(new MuteAction(viewTag, muteRequested, playerToken));
  }

  @Override
  @NotNull
  public String getName() {
    return "KsLivePlayer";
  }

  @ReactMethod
  public final void setBundleInfo(@NotNull ReadableMap context) {
    if (PatchProxy.applyVoidOneRefs(context, this, KSRNLivePlayerModule.class, "1")) {
      return;
    }
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public final void pause(int viewTag, boolean pauseRequested, @Nullable String playerToken) {
    if (PatchProxy.isSupport(KSRNLivePlayerModule.class) && PatchProxy.applyVoidThreeRefs(Integer.valueOf(viewTag), Boolean.valueOf(pauseRequested), playerToken, this, KSRNLivePlayerModule.class, "4")) {
      return;
    }
    KrnLog.info("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "pause: reactTag: " + viewTag + ", pause: " + pauseRequested + ", token: " + playerToken);
    // Same path as mute: log, then queue a PauseAction that resolves the view on the UI thread.
    getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(new PauseAction(viewTag, pauseRequested, playerToken));
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public final void releasePlayerOwner(int reactTag) {
    if (PatchProxy.applyVoidInt(KSRNLivePlayerModule.class, "6", this, reactTag)) {
      return;
    }
    KrnLog.info("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "releasePlayerOwner: reactTag: " + reactTag);
    // UI blocks run in the order they were queued, so a release and a later request from
    // JavaScript reach the view's session in that order.
    getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(new ReleasePlayerOwnerAction(reactTag));
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public final void tryRequestPlayerOwner(int reactTag) {
    if (PatchProxy.applyVoidInt(KSRNLivePlayerModule.class, "5", this, reactTag)) {
      return;
    }
    KrnLog.info("KSRNLivePlayerModule: [LivePlayerReuseOwner]", "tryRequestPlayerOwner: reactTag: " + reactTag);
    getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(new TryRequestPlayerOwnerAction(reactTag));
  }

  /**
   * Show and hidden log under the plain module tag, while mute, pause and owner calls use the
   * LivePlayerReuseOwner tag, which lets the two groups be filtered apart.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public final void componentShow(int reactTag) {
    if (PatchProxy.applyVoidInt(KSRNLivePlayerModule.class, "7", this, reactTag)) {
      return;
    }
    KrnLog.info("KSRNLivePlayerModule:", "componentShow: reactTag: " + reactTag);
    getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(new ComponentShowAction(reactTag));
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public final void componentHidden(int reactTag) {
    if (PatchProxy.applyVoidInt(KSRNLivePlayerModule.class, "8", this, reactTag)) {
      return;
    }
    KrnLog.info("KSRNLivePlayerModule:", "componentHidden: reactTag: " + reactTag);
    getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(new ComponentHiddenAction(reactTag));
  }

  /**
   * An empty holder whose instance the constructor passes to the PatchProxy hook, so the session
   * id lookup can be overridden there.
   */
  public static final class Companion {
    public Companion() {
    }
  }
}
