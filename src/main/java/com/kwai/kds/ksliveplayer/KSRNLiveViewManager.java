/*
 * Exposes LivePlayerView to React Native as KsLivePlayer. createViewInstance builds each view
 * around the shared LivePlayerHost and the current bundle info, and the @ReactProp setters log
 * each value and hand it to the view. onAfterUpdateTransaction runs once a batch of props is
 * applied and turns the parsed src into a running player when the view's needCreatePlayer flag is
 * set. Command 1, exported as retry, restarts play, and onDropViewInstance destroys the view and
 * reports its teardown. Apart from getName and the constructor, each method first asks PatchProxy
 * and returns early, or returns PatchProxy's result, when PatchProxy handles the call.
 */
package com.kwai.kds.ksliveplayer;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import uimanager.layout.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.gson.Gson;
import com.kwai.kds.componenthelp.KrnBaseSimpleViewManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.waynelive.LivePlayerController;
import com.kwai.video.waynelive.LivePlayerParam;
import com.kwai.video.waynelive.datasource.LiveDataSource;

import bundle.BusinessBundleInfo;

import app.liveplayer.LivePlayerComponent;
import app.liveplayer.LivePlayerHost;
import app.liveplayer.LivePlayerLogReporter;
import app.liveplayer.LivePlayerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import logging.KrnLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KSRNLiveViewManager extends KrnBaseSimpleViewManager<LivePlayerView> {

    public static final Companion Companion = new Companion();
    /**
     * This host is shared by every view this manager creates; it is handed to each LivePlayerView
     * in createViewInstance.
     */
    public final LivePlayerHost playerHost;

    public static final class Companion {
        public Companion() { }
    }
    public KSRNLiveViewManager(@NotNull LivePlayerHost livePlayerHost) {
        this.playerHost = livePlayerHost;
    }

    @Override
    @NotNull
    public String getName() {
        // React Native matches this string against the name the JS side uses for the native
        // component, so renaming it breaks the JS binding.
        return "KsLivePlayer";
    }

    @Override
    public void onDropViewInstance(@NotNull LivePlayerView ksRNLivePlayer) {
        // PatchProxy.applyVoid variants return true when they have handled the call, and the
        // method then does nothing more; the trailing string keys the method, for example "17" for
        // this one.
        if (PatchProxy.applyVoidOneRefs(ksRNLivePlayer, this, KSRNLiveViewManager.class, "17")) {
            return;
        }
        KrnLog.info("KSRNLiveViewManager", "onDropViewInstance: , id: " + ksRNLivePlayer.getId());

        // The view is destroyed first, then the log reporter is told of the teardown, and the base
        // class cleanup in super runs last.
        ksRNLivePlayer.destroy();
        // Component teardown: tell the log reporter the component is gone.
        if (!PatchProxy.applyVoid(ksRNLivePlayer, LivePlayerView.class, "22")) {
            KrnLog.debug("KsLivePlayer", "onComponentDestroy");
            LivePlayerLogReporter logReporter = ksRNLivePlayer.liveReporter;
            // The reporter can be null, in which case no event is sent; otherwise
            // onComponentDestroy is reported before the reporter is released.
            if (logReporter != null && !PatchProxy.applyVoid(logReporter, LivePlayerLogReporter.class, "6")) {
                KrnLog.debug("KSRNLivePlayerLogReporter: [LiveSlideFeedFollowCard]", "onComponentDestroy");
                logReporter.reportLoggerEvent("onComponentDestroy");
                logReporter.release();
            }
        }
        super.onDropViewInstance(ksRNLivePlayer);
    }

    @Override
    @NotNull
    public LivePlayerView createViewInstance(@NotNull ThemedReactContext reactContext) {
        Object result = PatchProxy.applyOneRefs(reactContext, this, KSRNLiveViewManager.class, "1");
        // PatchProxyResult.class marks that there is no replacement result; any other value is
        // returned in place of a new view.
        if (result != PatchProxyResult.class) {
            return (LivePlayerView) result;
        }
        KrnLog.info("KSRNLiveViewManager", "createViewInstance");
        BusinessBundleInfo businessBundleInfo = this.getCurrentBusinessBundleInfo(reactContext);
        // When no bundle info is found for this context, an empty BusinessBundleInfo is used so
        // the view is never built with null.
        if (businessBundleInfo == null) {
            businessBundleInfo = new BusinessBundleInfo();
        }

        BusinessBundleInfo bundleInfo = businessBundleInfo;
        return new LivePlayerView(reactContext, playerHost, bundleInfo);
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Object result = PatchProxy.apply(this, KSRNLiveViewManager.class, "2");
        if (result != PatchProxyResult.class) {
            return (Map<String, Object>) result;
        }
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Each event enum value is registered as a direct event under its toString. A value whose
        // string is X yields the entry X -> {registrationName: X}, so the JS handler prop carries
        // the same name as the event.
        for (KSRNLivePlayerConsts.KSRNLivePlayerEvent event : KSRNLivePlayerConsts.KSRNLivePlayerEvent.values()) {
            builder.put(event.toString(), MapBuilder.of("registrationName", event.toString()));
        }
        return builder.build();
    }

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        Object result = PatchProxy.apply(this, KSRNLiveViewManager.class, "3");
        if (result != PatchProxyResult.class) {
            return (Map<String, Integer>) result;
        }
        // The base map is fetched but discarded; only retry is exported, with id 1, which is the
        // id receiveCommand acts on.
        super.getCommandsMap();
        return MapBuilder.of("retry", 1);
    }

    @ReactProp(name = "src")
    public final void setSrc(@NotNull LivePlayerView view, @NotNull ReadableMap src) {
        if (PatchProxy.applyVoidTwoRefs(view, src, this, KSRNLiveViewManager.class, "5")) {
            return;
        }
        // parseLiveDataSource yields null when the map cannot be converted, and the view then
        // keeps whatever source it had before.
        LivePlayerComponent parsedDataSource = this.parseLiveDataSource(src);
        if (parsedDataSource != null) {
            view.setLivePlayerInfo(parsedDataSource);
            KrnLog.info("KSRNLiveViewManager", "setSrc: " + parsedDataSource + ", id: " + view.getId());
        }
    }

    /**
     * The defaultBoolean of false here and on the other flag props matches the fallback the props
     * setter substitutes for a null value.
     */
    @ReactProp(defaultBoolean = false, name = "muted")
    public final void setMuted(@NotNull LivePlayerView view, boolean muted) {
        if (PatchProxy.applyVoidObjectBoolean(KSRNLiveViewManager.class, "6", this, view, muted)) {
            return;
        }

        KrnLog.info("KSRNLiveViewManager", "setMuted: " + muted + ", id: " + view.getId());
        view.setMuted(muted);
    }

    @ReactProp(defaultBoolean = false, name = "paused")
    public final void setPaused(@NotNull LivePlayerView view, boolean paused) {
        if (PatchProxy.applyVoidObjectBoolean(KSRNLiveViewManager.class, "7", this, view, paused)) {
            return;
        }

        KrnLog.info("KSRNLiveViewManager", "setPaused: " + paused + ", id: " + view.getId());
        view.setPaused(paused);
    }

    @ReactProp(name = "businessParams")
    public final void setBusinessParams(@NotNull LivePlayerView view, @Nullable ReadableMap businessParams) {
        if (PatchProxy.applyVoidTwoRefs(view, businessParams, this, KSRNLiveViewManager.class, "9")) {
            return;
        }
        KrnLog.info("KSRNLiveViewManager", "setBusinessParams: " + businessParams + ", id: " + view.getId());
        // A null map leaves the view's earlier business params in place rather than clearing them;
        // a non-null one is converted to a HashMap before being handed over.
        if (businessParams != null) {
            HashMap<String, Object> businessParamsMap = businessParams.toHashMap();
            view.setBusinessParams(businessParamsMap);
        }
    }

    @ReactProp(
            defaultBoolean = false,
            name = "checkLiveStatus"
    )
    public final void setCheckLiveStatus(@NotNull LivePlayerView view, boolean checkLiveStatus) {
        if (PatchProxy.applyVoidObjectBoolean(KSRNLiveViewManager.class, "14", this, view, checkLiveStatus)) {
            return;
        }
        KrnLog.info("KSRNLiveViewManager", "setCheckLiveStatus: " + checkLiveStatus + ", id: " + view.getId());
        view.setEnableCheckLiveStatus(checkLiveStatus);
    }

    @ReactProp(defaultBoolean = false, name = "reusable")
    public final void setReusable(@NotNull LivePlayerView view, boolean reusable) {
        if (PatchProxy.applyVoidObjectBoolean(KSRNLiveViewManager.class, "13", this, view, reusable)) {
            return;
        }
        KrnLog.info("KSRNLiveViewManager", "setReusable: " + reusable + ", id: " + view.getId());
        view.setEnableReusable(reusable);
    }

    @ReactProp(defaultBoolean = false, name = "enableGetMoreUrls")
    public final void setEnableGetMoreUrls(@NotNull LivePlayerView view, boolean enableGetMoreUrls) {
        if (PatchProxy.applyVoidObjectBoolean(KSRNLiveViewManager.class, "15", this, view, enableGetMoreUrls)) {
            return;
        }
        KrnLog.info("KSRNLiveViewManager", "setEnableGetMoreUrls: " + enableGetMoreUrls + ", id: " + view.getId());
        view.setEnableGetMoreUrls(enableGetMoreUrls);
    }

    @ReactProp(defaultBoolean = false, name = "disableReportASE")
    public final void setDisableReportASE(@NotNull LivePlayerView view, boolean disableReportASE) {
        if (PatchProxy.applyVoidObjectBoolean(KSRNLiveViewManager.class, "10", this, view, disableReportASE)) {
            return;
        }
        // Unlike its neighbours, this setter logs at warn level, so the switch still shows in
        // warn-filtered logs.
        KrnLog.warn("KSRNLiveViewManager", "disableReportASE: " + disableReportASE + ", id: " + view.getId());
        view.setDisableReportASE(disableReportASE);
    }

    @ReactProp(defaultBoolean = false, name = "enableNewASEReport")
    public final void setEnableNewASEReport(@NotNull LivePlayerView view, boolean enableNewASEReport) {
        if (PatchProxy.applyVoidObjectBoolean(KSRNLiveViewManager.class, "11", this, view, enableNewASEReport)) {
            return;
        }
        KrnLog.debug("KSRNLiveViewManager", "setEnableNewASEReport: " + enableNewASEReport + ", id: " + view.getId());
        view.setEnableNewASEReport(enableNewASEReport);
    }

    @ReactProp(name = "aseConfig")
    public final void setAseConfig(@NotNull LivePlayerView view, @Nullable ReadableMap aseConfig) {
        if (PatchProxy.applyVoidTwoRefs(view, aseConfig, this, KSRNLiveViewManager.class, "12")) {
            return;
        }
        // The log line itself guards against a null map; as with businessParams, null leaves the
        // earlier config on the view.
        KrnLog.debug("KSRNLiveViewManager", "setASEConfig: " + (aseConfig != null ? aseConfig.toString() : null) + ", id: " + view.getId());
        if (aseConfig != null) {
            HashMap<String, Object> aseConfigMap = aseConfig.toHashMap();
            view.setAseConfig(aseConfigMap);
        }
    }

    @ReactProp(name = "userId")
    public final void setUerId(@NotNull LivePlayerView view, @Nullable String userId) {
        if (PatchProxy.applyVoidTwoRefs(view, userId, this, KSRNLiveViewManager.class, "16")) {
            return;
        }
        KrnLog.info("KSRNLiveViewManager", "setUerId: " + userId + ", id: " + view.getId());
        // A null userId is passed through to the view unchanged.
        view.setUserId(userId);
    }

    @ReactProp(name = "resizeMode")
    public final void setResizeMode(@NotNull LivePlayerView view, @NotNull String resizeMode) {
        if (PatchProxy.applyVoidTwoRefs(view, resizeMode, this, KSRNLiveViewManager.class, "8")) {
            return;
        }
        KrnLog.info("KSRNLiveViewManager", "setResizeMode: " + resizeMode + ", id: " + view.getId());
        KSRNLivePlayerConsts.ResizeMode.Companion companion = KSRNLivePlayerConsts.ResizeMode.Companion;
        // Look up the resize mode by its name, ignoring case.
        Object lookupResult = PatchProxy.applyOneRefs(resizeMode, companion, KSRNLivePlayerConsts.ResizeMode.Companion.class, "1");
        KSRNLivePlayerConsts.ResizeMode mode;
        // The local scan runs only when PatchProxy returned no replacement. It walks the
        // ResizeMode values in declaration order and keeps the first whose mode string equals the
        // input ignoring case, so a prop that differs from a declared mode only in letter case
        // still matches.
        if (lookupResult == PatchProxyResult.class) {
            KSRNLivePlayerConsts.ResizeMode[] modes = KSRNLivePlayerConsts.ResizeMode.values();
            int length = modes.length;
            mode = null;

            for (int index = 0; index < length; ++index) {
                KSRNLivePlayerConsts.ResizeMode candidate = modes[index];
                if (StringsKt.equals(candidate.mode, resizeMode, true)) {
                    mode = candidate;
                    break;
                }
            }
        } else {
            mode = (KSRNLivePlayerConsts.ResizeMode) lookupResult;
        }
        // An unrecognised string leaves mode null, and the view keeps its current resize mode.
        if (mode != null) {
            view.setResizeMode(mode);
        }
    }

    @Override
    public void receiveCommand(@NotNull LivePlayerView root, int commandId, @Nullable ReadableArray args) {
        if (PatchProxy.applyVoidObjectIntObject(KSRNLiveViewManager.class, "4", this, root, commandId, args)) {
            return;
        }
        // The base class handles the command first. Id 1, the retry id from getCommandsMap, then
        // restarts the existing controller, and nothing happens when no player has been created
        // yet.
        super.receiveCommand(root, commandId, args);
        if (commandId == 1) {
            if (!PatchProxy.applyVoid(root, LivePlayerView.class, "8")) {
                LivePlayerController livePlayer = root.player;
                if (livePlayer != null) {
                    livePlayer.startPlay();
                }
            }
        }
    }

    @Override
    public void onAfterUpdateTransaction(@NotNull LivePlayerView view) {
        if (PatchProxy.applyVoidOneRefs(view, this, KSRNLiveViewManager.class, "18")) {
            return;
        }
        // This hook runs after React Native has applied a batch of props, so src, reusable and
        // business params set in the same batch are all visible here.
        super.onAfterUpdateTransaction(view);
        KrnLog.info("KSRNLiveViewManager", "onAfterUpdateTransaction: , id: " + view.getId());
        // Create and start the player once pending props have been applied.
        if(!PatchProxy.applyVoid(view, LivePlayerView.class, "25")) {
            // The flag is cleared below even when no parsed source was present, so a batch without
            // src builds no player, and creation waits for the flag to be set again.
            if(view.needCreatePlayer) {
                if(!PatchProxy.applyVoid(view, LivePlayerView.class, "26")) {
                    LivePlayerComponent livePlayerInfo = view.livePlayerInfo;
                    if(livePlayerInfo != null) {
                        KrnLog.info("KsLivePlayer", "createAndStartPlayer");
                        // The fixed keys go in first and businessParams are merged over them, so a
                        // business key such as bundle_id replaces the bundle's own value in the
                        // JSON sent as biz extra.
                        Map hashMap = new HashMap();
                        hashMap.put("sub_solution", "KRN");
                        hashMap.put("bundle_id", view.businessInfo.bundleId);
                        hashMap.put("component_name", view.businessInfo.componentName);
                        HashMap businessParams = view.businessParams;
                        if(businessParams != null) {
                            hashMap.putAll(businessParams);
                        }

                        // forceUseMinResolution and shouldUseHardwareDecoding from the parsed src
                        // drive the quality and decoder options, and the merged map travels as
                        // JSON built with the view's Gson.
                        LivePlayerParam livePlayerParam = (new LivePlayerParam.Builder())
                                .forceUseLowestQuality(livePlayerInfo.forceUseMinResolution)
                                .shouldUseHardwareDecoding(livePlayerInfo.shouldUseHardwareDecoding)
                                .setBizFt("com.kwai.kds.liveplayer")
                                .setBizType("LIVE_PLAYER_KRN")
                                .setBizExtra(view.gson.toJson(hashMap))
                                .build();
                        LiveDataSource liveDataSource = new LiveDataSource();
                        // Each URL list is set only when src supplied it, so absent lists keep
                        // whatever LiveDataSource starts with.
                        List playUrls = livePlayerInfo.playUrls;
                        if(playUrls != null) {
                            liveDataSource.mPlayUrls = playUrls;
                        }

                        List liveAdaptiveManifests = livePlayerInfo.liveAdaptiveManifests;
                        if(liveAdaptiveManifests != null) {
                            liveDataSource.mLiveAdaptiveManifests = liveAdaptiveManifests;
                        }

                        List multiResolutionPlayUrls = livePlayerInfo.multiResolutionPlayUrls;
                        if(multiResolutionPlayUrls != null) {
                            liveDataSource.mMultiResolutionPlayUrls = multiResolutionPlayUrls;
                        }

                        List webRTCAdaptiveManifests = livePlayerInfo.webRTCAdaptiveManifests;
                        if(webRTCAdaptiveManifests != null) {
                            liveDataSource.mWebRTCAdaptiveManifests = webRTCAdaptiveManifests;
                        }

                        // A reusable view keeps the source and params and lets its own
                        // startPlay(null) handle playback. Otherwise the old player is destroyed
                        // and a fresh controller is built, then wired to the component, listeners
                        // and texture view before it is started or stopped.
                        if(view.enableReusable) {
                            view.dataSource = liveDataSource;
                            view.playerParam = livePlayerParam;
                            view.startPlay(null);
                        } else {
                            view.destroy();
                            LivePlayerController livePlayer = view.livePlayerHost.createController(liveDataSource, livePlayerParam);
                            view.attachComponent(livePlayer, livePlayerInfo);
                            view.addPlayerListeners(livePlayer);
                            livePlayer.setTextureView(view.textureView, false);
                            // The view's muted and paused fields decide the new controller's
                            // initial state: muted maps to mute or unMute, and paused picks
                            // stopPlay instead of startPlay.
                            if(view.muted) {
                                livePlayer.mute();
                            } else {
                                livePlayer.unMute();
                            }

                            if(!view.paused) {
                                livePlayer.startPlay();
                            } else {
                                livePlayer.stopPlay();
                            }

                            // Storing the controller on the view is what lets receiveCommand's
                            // retry reach it through root.player.
                            view.player = livePlayer;
                        }
                    }
                }

                view.needCreatePlayer = false;
            }
        }
    }

    public final LivePlayerComponent parseLiveDataSource(ReadableMap map) {
        Object result = PatchProxy.applyOneRefs(map, this, KSRNLiveViewManager.class, "19");
        if (result != PatchProxyResult.class) {
            return (LivePlayerComponent) result;
        }
        // src is turned into JSON from its HashMap form and read back as a LivePlayerComponent, so
        // src keys must match that class's field names. Any exception during the round trip is
        // logged and gives null, which setSrc treats as no update.
        Gson gson = new Gson();
        LivePlayerComponent livePlayerComponent;
        try {
            livePlayerComponent = gson.fromJson(gson.toJson(map.toHashMap()), LivePlayerComponent.class);
        } catch (Exception e) {
            KrnLog.error("KSRNLiveViewManager", "parseLiveDataSource error, ", e);
            livePlayerComponent = null;
        }
        return livePlayerComponent;
    }
}
