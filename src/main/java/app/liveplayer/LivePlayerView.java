/*
 * Shows a live stream inside a React Native view. A texture view fills this FrameLayout, a
 * LivePlayerController renders into it, and player callbacks become events sent to JavaScript
 * through RCTEventEmitter, each tagged with this view's id. Props from JavaScript arrive through
 * setters. These either act on the controller directly or, when reuse is on, go through an
 * FmpTracker session that attaches a shared controller and calls back into startPlay and destroy.
 * startPlay builds or adopts the controller, opens a LivePlayerSession for reporting and registers
 * the listeners; destroy tears all of these down together with the status service and the status
 * checker. Most methods first ask PatchProxy and return at once when that hook takes the call.
 */
package app.liveplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import uimanager.layout.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.gson.Gson;
import com.kwai.kds.ksliveplayer.IKSRNLivePlayerStatusService;
import com.kwai.kds.ksliveplayer.KSRNLivePlayerConsts;
import com.kwai.kds.ksliveplayer.KSRNLivePlayerModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.waynelive.LivePlayerController;
import com.kwai.video.waynelive.LivePlayerParam;
import com.kwai.video.waynelive.LivePlayerState;
import com.kwai.video.waynelive.LiveRestartReason;
import com.kwai.video.waynelive.datasource.LiveDataSource;
import com.kwai.video.waynelive.listeners.LiveLoadingListener;
import com.kwai.video.waynelive.listeners.LivePlayerBufferListener;
import com.kwai.video.waynelive.listeners.LivePlayerErrorListener;
import com.kwai.video.waynelive.listeners.LivePlayerRenderListener;
import com.kwai.video.waynelive.listeners.LivePlayerStateChangeListener;
import com.velbeno.gifshow.live.widget.LivePlayTextureView;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.collections.MapsKt;

import business.BusinessInfo;
import listeners.RenderListenerDefaults;
import liveplayer.BundleInfo;
import logging.KrnLog;

@SuppressLint("ViewConstructor")
public final class LivePlayerView extends FrameLayout implements FmpTracker.Listener, FmpTracker.Host {

    private static final String TAG = "KsLivePlayer";
    public static final Companion Companion = new Companion(null);
    /**
     * Fetched from the React context in the constructor; every event here goes through it with
     * getId() as the target view.
     */
    public final RCTEventEmitter eventEmitter;
    /**
     * Source of bundle info: the constructor writes this business's ids into it and stores a JSON
     * copy, which attachComponent reads back.
     */
    public final KSRNLivePlayerModule nativeModule;
    /**
     * Created once per view and added as its only child; every controller bound by startPlay
     * renders into it, and applyResizeMode transforms it.
     */
    public final LivePlayTextureView textureView;
    public final LivePlayerHost livePlayerHost;
    /**
     * Current controller, either built from dataSource and playerParam or handed in by the reuse
     * session; releasePlayerController sets it to null.
     */
    public LivePlayerController player;
    /**
     * Reporting session from the latest attachComponent; destroy syncs and releases it.
     */
    public LivePlayerSession playerComponent;
    public final BusinessInfo businessInfo;

    /**
     * Stream description from JavaScript. Setting it forces the next startPlay to rebuild, and the
     * status checker may replace it with newer info.
     */
    public LivePlayerComponent livePlayerInfo;
    /**
     * Last video size reported by the player. Both values stay zero until the first size callback,
     * and until then applyResizeMode does nothing.
     */
    public int videoWidth;
    public int videoHeight;
    public KSRNLivePlayerConsts.ResizeMode resizeMode = KSRNLivePlayerConsts.ResizeMode.CONTAIN;
    public HashMap<String, Object> businessParams;

    public final ThemedReactContext reactContext;
    /**
     * Desired states are kept even with no player, so startPlay and setEnableReusable can apply
     * them again once a controller or reuse session exists.
     */
    public boolean muted;
    public boolean paused;
    /**
     * When true, syncComponentState pauses the session before reporting entry; it is forced to
     * true while enableNewASEReport is on.
     */
    public boolean disableReportASE;
    public HashMap<String, Object> aseConfig;
    /**
     * Turns on LivePlayerLogReporter creation in attachComponent and keeps disableReportASE at
     * true.
     */
    public boolean enableNewASEReport;
    /**
     * Built once in attachComponent and kept across sessions; onComponentShow and
     * onComponentHidden drive its own session.
     */
    public LivePlayerLogReporter liveReporter;
    /**
     * Set when new stream info arrives. While it is true, startPlay destroys the old player first,
     * and the pause and release paths treat the player as owned by this view rather than reused.
     */
    public boolean needCreatePlayer;
    /**
     * Lazy wrapper around ReportOrderSwitch: the config is read on first access, and that value
     * then picks the teardown order in destroy.
     */
    public final Lazy shouldReportOrderDelegate;
    /**
     * rnTag and bizTag identify this caller to the status service. defaultTag is the token
     * setMuted gives the reuse session, and defaultReuseId is the one setPaused gives it.
     */
    public final String rnTag = "RNLivePlayer";
    public final String bizTag = "";
    public final String defaultTag = "KSRNLivePlayer-Default";
    public final String defaultReuseId = "KSRNLivePlayer-Default";
    /**
     * Routes mute, and pause when no rebuild is pending, through reusableSession instead of the
     * controller.
     */
    public boolean enableReusable;
    /**
     * Created once by setEnableReusable with this view as both listener and host; startPlay
     * attaches each controller to it and destroy releases it.
     */
    public FmpTracker reusableSession;
    /**
     * Needed, together with a stream id, before a status checker can be made when the stream
     * reopens.
     */
    public String userId;
    /**
     * Gates startLiveStatusService and the checker's live-end event.
     */
    public boolean enableCheckLiveStatus;
    public boolean enableGetMoreUrls;
    /**
     * Made on a reopen when enableGetMoreUrls is on; destroy releases it and clears the field.
     */
    public LiveStatusChecker liveStatusChecker;
    public IKSRNLivePlayerStatusService statusService;
    /**
     * Whether this view may destroy a reused controller; onPlayerReused clears it and every
     * startPlay sets it again.
     */
    public boolean enableReleasePlayer = true;
    /**
     * Serialises null fields and leaves HTML characters unescaped, so the bundle info JSON keeps
     * all of its fields as written.
     */
    public final Gson gson;

    /**
     * Inputs for building a new controller; startPlay builds nothing unless both are non-null.
     */
    public LivePlayerParam playerParam;
    public LiveDataSource dataSource;

    /**
     * Kept as fields so that the exact instances that were added can be removed again from the
     * service and the checker.
     */
    public final StatusListenerImpl statusListener;
    public final LiveStatusCheckerListner liveStatusListener;

    /**
     * Stores the new size before refitting, so applyResizeMode uses it, then reports width and
     * height to JavaScript.
     */
    public final IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public final void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen) {
            if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoid(new Object[]{mediaPlayer, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(sarNum), Integer.valueOf(sarDen)}, this, getClass(), "1")) {
                return;
            }
            videoWidth = width;
            videoHeight = height;
            applyResizeMode(resizeMode);
            if (!PatchProxy.applyVoid(LivePlayerView.this, LivePlayerView.class, "48")) {
                KrnLog.info(TAG, "onLivePlayerVideoSizeChanged: videoWidth: " + videoWidth + ", videoHeight: " + videoHeight);
                WritableMap eventMap = buildEventMap();
                eventMap.putInt("width", videoWidth);
                eventMap.putInt("height", videoHeight);
                eventEmitter.receiveEvent(
                        getId(),
                        KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_LIVE_PLAYER_VIDEO_SIZE_CHANGED.toString(),
                        eventMap);
            }
        }
    };
    /**
     * Only onVideoRenderingStart does work here, emitting the ready-for-display event; every other
     * callback forwards to RenderListenerDefaults.
     */
    public final LivePlayerRenderListener renderListener = new LivePlayerRenderListener() {
        @Override
        public void onAudioRenderingStart() {
            RenderListenerDefaults.$default$onAudioRenderingStart(this);
        }

        @Override
        public void onLivePlayViewShow() {
            RenderListenerDefaults.$default$onLivePlayViewShow(this);
        }

        @Override
        public void onRenderingStartAfterResume() {
            RenderListenerDefaults.$default$onRenderingStartAfterResume(this);
        }

        @Override
        public void onSwitchToAudioStreamFromVideoStream() {
            RenderListenerDefaults.$default$onSwitchToAudioStreamFromVideoStream(this);
        }

        @Override
        public void onSwitchToVideoStreamFromAudioStream() {
            RenderListenerDefaults.$default$onSwitchToVideoStreamFromAudioStream(this);
        }

        @Override
        public void onVideoRenderingBufferingEnd() {
            RenderListenerDefaults.$default$onVideoRenderingBufferingEnd(this);
        }

        @Override
        public void onVideoRenderingBufferingStart() {
            RenderListenerDefaults.$default$onVideoRenderingBufferingStart(this);
        }

        @Override
        public void onVideoRenderingStart() {
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
                return;
            }
            KrnLog.info(TAG, "onVideoRenderingStart");
            eventEmitter.receiveEvent(
                    getId(),
                    KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_READY_FOR_DISPLAY.toString(),
                    buildEventMap());
        }
    };
    /**
     * PLAYING is reported as a play event and STOP as a pause event; other states are only logged.
     */
    public final LivePlayerStateChangeListener stateChangeListener = new LivePlayerStateChangeListener() {
        @Override
        public final void onStateChange(@NotNull LivePlayerState livePlayerState) {
            if (PatchProxy.applyVoidOneRefs(livePlayerState, this, getClass(), "1")) {
                return;
            }
            KrnLog.info(TAG, "onStateChang: state " + livePlayerState);
            if (livePlayerState == LivePlayerState.PLAYING) {
                WritableMap createMap = buildEventMap();
                eventEmitter.receiveEvent(
                        getId(),
                        KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_PLAY.toString(),
                        createMap);
            } else if (livePlayerState == LivePlayerState.STOP) {
                WritableMap createMap = buildEventMap();
                eventEmitter.receiveEvent(
                        getId(),
                        KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_PAUSE.toString(),
                        createMap);
            }
        }
    };
    /**
     * Both callbacks send the same buffer event with isBuffering set accordingly; only the start
     * also asks for a live status check.
     */
    public final LivePlayerBufferListener bufferListener = new LivePlayerBufferListener() {
        @Override
        public void onBufferEnd() {
            if (PatchProxy.applyVoid(this, getClass(), "2")) {
                return;
            }
            KrnLog.info(TAG, "onBufferEnd");
            WritableMap createMap = buildEventMap();
            createMap.putBoolean("isBuffering", false);
            eventEmitter.receiveEvent(
                    getId(),
                    KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_BUFFER.toString(),
                    createMap);
        }

        @Override
        public void onBufferStart() {
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
                return;
            }
            KrnLog.info(TAG, "onBufferStart");
            WritableMap createMap = buildEventMap();
            createMap.putBoolean("isBuffering", true);
            eventEmitter.receiveEvent(
                    getId(),
                    KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_BUFFER.toString(),
                    createMap);
            startLiveStatusService();
        }
    };
    /**
     * Puts what and extra in a nested error map, asks for a live status check and returns true to
     * the controller.
     */
    public final LivePlayerErrorListener errorListener = new LivePlayerErrorListener() {
        @Override
        public final boolean onError(int what, int extra) {
            Object valueOf = PatchProxy.applyIntInt(getClass(), "1", this, what, extra);
            if (valueOf != PatchProxyResult.class) {
                return (Boolean) valueOf;
            }
            KrnLog.info(TAG, "onError: what:" + what + " extra:" + extra);
            WritableMap errorMap = Arguments.createMap();
            errorMap.putInt("what", what);
            errorMap.putInt("extra", extra);
            WritableMap eventMap = buildEventMap();
            eventMap.putMap("error", errorMap);
            eventEmitter.receiveEvent(
                    getId(),
                    KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_ERROR.toString(),
                    eventMap);
            startLiveStatusService();
            return true;
        }
    };
    /**
     * Maps the controller's begin and stop loading calls to emitLoading with true and false.
     */
    public final LiveLoadingListener loadingListener = new LiveLoadingListener() {
        @Override
        public void beginLoading() {
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
                return;
            }
            LivePlayerView.this.emitLoading(true);
        }

        @Override
        public void stopLoading() {
            if (PatchProxy.applyVoid(this, getClass(), "2")) {
                return;
            }
            LivePlayerView.this.emitLoading(false);
        }
    };

    /**
     * Only records the flag; a service that is already checking keeps going until
     * stopStatusService.
     */
    public final void setEnableCheckLiveStatus(final boolean enable) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "12", this, enable)) {
            return;
        }
        KrnLog.info(TAG, "setEnableCheckLiveStatus：" + enable);
        this.enableCheckLiveStatus = enable;
    }

    public final void setEnableGetMoreUrls(final boolean enable) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "13", this, enable)) {
            return;
        }
        KrnLog.info(TAG, "setEnableGetMoreUrls：" + enable);
        this.enableGetMoreUrls = enable;
    }

    public final void setUserId(@Nullable final String userId) {
        if (PatchProxy.applyVoidOneRefs(userId, this, LivePlayerView.class, "14")) {
            return;
        }
        KrnLog.info(TAG, "setUserId：" + userId);
        this.userId = userId;
    }

    /**
     * Sent when the status service reports LIVE_END, and when the checker reports the end while
     * checking is enabled.
     */
    public final void emitLiveEnd() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "43")) {
            return;
        }
        KrnLog.info(TAG, "onLivePlayerLiveEndIfNeeded");
        WritableMap eventMap = buildEventMap();
        eventMap.putBoolean("isLiveEnd", true);
        eventEmitter.receiveEvent(
                getId(),
                KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_LIVE_PLAYER_LIVE_END.toString(),
                eventMap);
    }

    /**
     * Creates the status service when it is first needed and restarts its check for the current
     * stream. Nothing happens without the flag, stream info or a stream id. Example: the first
     * buffering start creates the service, inits it, subscribes statusListener and calls
     * startCheck; a later buffering start reuses it and only resets the stream info and calls
     * startCheck again.
     */
    public final void startLiveStatusService() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "42")) {
            return;
        }
        if (!this.enableCheckLiveStatus) {
            return;
        }
        final LivePlayerComponent livePlayerInfo = this.livePlayerInfo;
        if (livePlayerInfo == null) {
            return;
        }
        final String liveStreamId = livePlayerInfo.getLiveStreamId();
        if (liveStreamId == null) {
            return;
        }
        if (this.statusService == null) {
            // init and addStatusListener run only when the service is made, so the listener is
            // registered once per service.
            final IKSRNLivePlayerStatusService create = livePlayerHost.createStatusService(liveStreamId, rnTag, bizTag);
            create.init();
            create.addStatusListener(statusListener);
            this.statusService = create;
        }
        final IKSRNLivePlayerStatusService service = this.statusService;
        if (service == null) {
            return;
        }
        // Stream info is set on every call because livePlayerInfo can change after the service was
        // made.
        service.setStreamInfo(liveStreamId, rnTag, bizTag);
        service.startCheck();
    }

    /**
     * Called from destroy just before the session is released. With the old report disabled, the
     * session is first paused with true; reportPlayEnter then fires in both cases.
     */
    public final void syncComponentState() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "24")) {
            return;
        }
        final boolean disableReportASE = this.disableReportASE;
        if (disableReportASE) {
            final LivePlayerSession sessionToPause = playerComponent;
            if (sessionToPause != null) {
                sessionToPause.setPaused(disableReportASE);
            }
        }
        LivePlayerSession sessionToReport = playerComponent;
        if (sessionToReport != null) {
            sessionToReport.reportPlayEnter();
        }
    }

    /**
     * Turning it on also disables the old report; turning it off leaves disableReportASE as it
     * was.
     */
    public final void setEnableNewASEReport(final boolean enableNewASEReport) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "15", this, enableNewASEReport)) {
            return;
        }
        KrnLog.debug(TAG, "[LiveSlideFeedFollowCard] setEnableNewASEReport：" + enableNewASEReport);
        this.enableNewASEReport = enableNewASEReport;
        if (enableNewASEReport) {
            this.setDisableReportASE(true);
        }
    }

    public final void setAseConfig(@NotNull final HashMap<String, Object> aseConfig) {
        if (PatchProxy.applyVoidOneRefs(aseConfig, this, LivePlayerView.class, "16")) {
            return;
        }
        KrnLog.debug(TAG, "[LiveSlideFeedFollowCard] setAseConfig：" + aseConfig);
        this.aseConfig = aseConfig;
    }

    /**
     * Marks the reporter as shown and may give it a session. Before attachComponent has made a
     * reporter, this does nothing.
     */
    public final void onComponentShow() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "20")) {
            return;
        }
        KrnLog.debug(TAG, "onComponentShow");
        LivePlayerLogReporter reporter = this.liveReporter;
        if (reporter != null) {
            if (!PatchProxy.applyVoid(reporter, LivePlayerLogReporter.class, "4")) {
                KrnLog.debug("KSRNLivePlayerLogReporter: [LiveSlideFeedFollowCard]", "onComponentShow");
                reporter.componentShown = true;
                // Lazily creates the reporter's own session once the component becomes visible
                if (!PatchProxy.applyVoid(reporter, LivePlayerLogReporter.class, "1") &&
                        reporter.delegate.isAseReportEnabled() &&
                        reporter.session == null) {
                    // A null session is stored as it is, so the next show tries to create one
                    // again.
                    final LivePlayerSession session = reporter.host.createSession(new LivePlayerHostAdapter(reporter));
                    reporter.session = session;
                    if (session != null) {
                        session.init();
                    }
                }
            }
        }
    }

    /**
     * Does not restart playback by itself: the next startPlay sees needCreatePlayer and destroys
     * the current player before building one for the new info.
     */
    public final void setLivePlayerInfo(@NotNull final LivePlayerComponent livePlayerInfo) {
        if (PatchProxy.applyVoidOneRefs(livePlayerInfo, this, LivePlayerView.class, "3")) {
            return;
        }
        KrnLog.info(TAG, "setLivePlayerInfo：" + livePlayerInfo);
        this.livePlayerInfo = livePlayerInfo;
        this.needCreatePlayer = true;
    }

    /**
     * With reuse on and no rebuild pending, the pause goes to the reuse session under
     * defaultReuseId; otherwise it goes straight to the controller. With neither, only the flag is
     * kept for later.
     */
    public final void setPaused(final boolean paused) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "4", this, paused)) {
            return;
        }
        KrnLog.info(TAG, "setPaused：" + paused + " | enableReusable=" + this.enableReusable + " | needCreatePlayer=" + this.needCreatePlayer);
        this.paused = paused;
        if (this.enableReusable && !this.needCreatePlayer) {
            final FmpTracker mFmpTracker = this.reusableSession;
            if (mFmpTracker != null) {
                mFmpTracker.setPaused(paused, defaultReuseId);
            }
        } else {
            final LivePlayerController controller = this.player;
            if (controller != null) {
                if (paused) {
                    controller.stopPlay();
                } else {
                    controller.startPlay();
                }
            }
        }
    }

    /**
     * Unlike setPaused, this uses the reuse session whenever reuse is on, even while
     * needCreatePlayer is set.
     */
    public final void setMuted(final boolean mute) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "6", this, mute)) {
            return;
        }
        KrnLog.info(TAG, "setMuted：" + mute);
        this.muted = mute;
        if (this.enableReusable) {
            final FmpTracker mFmpTracker = this.reusableSession;
            if (mFmpTracker != null) {
                mFmpTracker.setMuted(mute, defaultTag);
            }
        } else {
            final LivePlayerController controller = this.player;
            if (controller != null) {
                if (mute) {
                    controller.mute();
                } else {
                    controller.unMute();
                }
            }
        }
    }

    /**
     * Stores the flag like setPaused but always goes through the reuse session with the caller's
     * token and never touches the controller; with no session only the flag changes.
     */
    public final void pauseWithToken(final boolean paused, @NotNull final String token) {
        if (PatchProxy.applyVoidBooleanObject(LivePlayerView.class, "5", this, paused, token)) {
            return;
        }
        KrnLog.info(TAG, "pause：" + paused + ", token:" + token);
        this.paused = paused;
        final FmpTracker mFmpTracker = this.reusableSession;
        if (mFmpTracker != null) {
            mFmpTracker.setPaused(paused, token);
        }
    }

    /**
     * Token form of setMuted: the flag is stored and, if a reuse session exists, passed to it with
     * the caller's token.
     */
    public final void muteWithToken(final boolean mute, @NotNull final String token) {
        if (PatchProxy.applyVoidBooleanObject(LivePlayerView.class, "7", this, mute, token)) {
            return;
        }
        KrnLog.info(TAG, "mute：" + mute + ", token:" + token);
        this.muted = mute;
        final FmpTracker mFmpTracker = this.reusableSession;
        if (mFmpTracker != null) {
            mFmpTracker.setMuted(mute, token);
        }
    }

    /**
     * Reports the hidden event, releases the reporter and marks it as not shown, so that a later
     * onComponentShow can build a new session.
     */
    public final void onComponentHidden() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "21")) {
            return;
        }
        KrnLog.debug(TAG, "onComponentHidden");
        LivePlayerLogReporter liveReporter = this.liveReporter;
        if (liveReporter != null) {
            if (!PatchProxy.applyVoid(liveReporter, LivePlayerLogReporter.class, "5")) {
                KrnLog.debug("KSRNLivePlayerLogReporter: [LiveSlideFeedFollowCard]", "onComponentHidden");
                liveReporter.reportLoggerEvent("onComponentHidden");
                liveReporter.release();
                liveReporter.componentShown = false;
            }
        }
    }

    /**
     * Enabling creates the reuse session once and then replays the stored mute and pause into it;
     * disabling only clears the flag and leaves any session in place.
     */
    public final void setEnableReusable(final boolean enableReusable) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "11", this, enableReusable)) {
            return;
        }
        KrnLog.info(TAG, "setEnableReusable：" + enableReusable);
        this.enableReusable = enableReusable;
        if (enableReusable) {
            if (!PatchProxy.applyVoid(this, LivePlayerView.class, "41")) {
                if (this.enableReusable) {
                    if (this.reusableSession == null) {
                        // This view is both listener and host, so the session can start playback
                        // through onPlayerAttach and read the texture, activity and stream id.
                        FmpTracker fmpTracker = livePlayerHost.createReusableSession(this, this);
                        fmpTracker.init();
                        this.reusableSession = fmpTracker;
                    }
                }
            }

            // Replayed after the session exists, so props set earlier take effect through it.
            this.setMuted(this.muted);
            this.setPaused(this.paused);
        }
    }

    public final void setBusinessParams(@NotNull final HashMap<String, Object> businessParams) {
        if (PatchProxy.applyVoidOneRefs(businessParams, this, LivePlayerView.class, "18")) {
            return;
        }
        this.businessParams = businessParams;
    }

    /**
     * The texture is refitted only when the mode actually changes.
     */
    public final void setResizeMode(@NotNull final KSRNLivePlayerConsts.ResizeMode resizeMode) {
        if (PatchProxy.applyVoidOneRefs(resizeMode, this, LivePlayerView.class, "17")) {
            return;
        }
        KrnLog.info(TAG, "setResizeMode：" + resizeMode);
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            this.applyResizeMode(resizeMode);
        }
    }

    /**
     * The first call evaluates ReportOrderSwitch through the lazy delegate; later calls reuse that
     * value.
     */
    public final boolean getMShouldLiveComponentChangeReportOrder() {
        Object invoke = PatchProxy.apply(this, LivePlayerView.class, "1");
        if (invoke == PatchProxyResult.class) {
            invoke = this.shouldReportOrderDelegate.getValue();
        }
        return (Boolean) invoke;
    }

    /**
     * JavaScript can turn the old report off at any time but can only turn it back on while the
     * new report is off.
     */
    public final void setDisableReportASE(boolean disable) {
        this.disableReportASE = disable;
        // The new ASE report replaces the old one, so the old one stays disabled
        if (enableNewASEReport) {
            this.disableReportASE = true;
        }
    }

    /**
     * Builds or adopts a controller and wires it to this view. The old player is dropped if new
     * info arrived, and the call stops if a live controller is still held. Otherwise it takes the
     * passed controller or builds one, attaches it to the reuse session, opens the reporting
     * session, adds listeners, binds the texture, reapplies mute and pause, and starts caching.
     * Example: after setLivePlayerInfo, startPlay(null) destroys the old player, builds one from
     * dataSource and playerParam, and stays stopped if paused is true.
     */
    public final void startPlay(@Nullable LivePlayerController playerController) {
        if (PatchProxy.applyVoidOneRefs(playerController, this, LivePlayerView.class, "31")) {
            return;
        }
        KrnLog.info(TAG, "startPlay - reusePlayerController=" + playerController + " | isMute=" + this.muted + " | isPaused=" + this.paused + " | mNeedCreatePlayer=" + this.needCreatePlayer);
        boolean shouldPlay = true;
        // Each start gives this view back the right to destroy its player; onPlayerReused takes it
        // away again.
        enableReleasePlayer = true;
        if (this.needCreatePlayer) {
            // destroy runs while needCreatePlayer is still true, so releasePlayerController
            // destroys the old controller outright instead of only detaching listeners.
            destroy();
            this.needCreatePlayer = false;
        }
        final Object invoke = PatchProxy.apply(this, LivePlayerView.class, "33");
        if (invoke != PatchProxyResult.class) {
            shouldPlay = (Boolean) invoke;
        } else {
            final LivePlayerController player = this.player;
            // A held controller that is not destroyed means playback is already wired, so a
            // repeated call does nothing.
            if (player != null && !player.isDestroyed()) {
                shouldPlay = false;
            }
        }
        if (!shouldPlay) {
            KrnLog.info(TAG, "startPlay - player exist");
            return;
        }
        final LivePlayerComponent livePlayerInfo = this.livePlayerInfo;
        if (livePlayerInfo == null) {
            return;
        }
        // A controller passed in, such as the one from onPlayerAttach, is adopted instead of
        // building a new one.
        if (playerController != null) {
            KrnLog.info(TAG, "startPlay - player reuse");
            this.player = playerController;
        } else {
            KrnLog.info(TAG, "startPlay - player rebuild");
            final LiveDataSource dataSource = this.dataSource;
            if (dataSource != null) {
                final LivePlayerParam param = this.playerParam;
                if (param != null) {
                    // Without both dataSource and playerParam no controller is built, and the
                    // wiring below is skipped.
                    this.player = livePlayerHost.createController(dataSource, param);
                }
            }
        }
        final LivePlayerController controller = this.player;
        if (controller != null) {
            final FmpTracker reusableSession = this.reusableSession;
            if (reusableSession != null) {
                reusableSession.attach(controller, this.textureView);
            }
            this.attachComponent(controller, livePlayerInfo);
            this.addPlayerListeners(controller);
            controller.setTextureView(this.textureView, false, false);
            // Applied after the listeners and texture are in place, so the new controller follows
            // the stored props.
            this.setMuted(this.muted);
            this.setPaused(this.paused);
        }
        final LivePlayerController cachedController = this.player;
        if (cachedController != null) {
            cachedController.startCache();
        }
    }

    /**
     * Releases the controller, the reporting session, the reuse session, the status service and
     * the status checker. The switch only decides whether the controller goes before or after the
     * session is synced and released; the later steps always run in the same order.
     */
    public final void destroy() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "23")) {
            return;
        }
        KrnLog.info(TAG, "destroy: enableReusable=" + this.enableReusable + " | enableReleasePlayer=" + this.enableReleasePlayer + " | needCreatePlayer=" + this.needCreatePlayer);
        // Switch on: release the controller first, then sync and release the session. Switch off:
        // the session goes first, then the controller.
        if (this.getMShouldLiveComponentChangeReportOrder()) {
            this.releasePlayerController();
            this.syncComponentState();
            final LivePlayerSession sessionToRelease = this.playerComponent;
            if (sessionToRelease != null) {
                sessionToRelease.release();
            }
        } else {
            this.syncComponentState();
            final LivePlayerSession sessionToRelease = this.playerComponent;
            if (sessionToRelease != null) {
                sessionToRelease.release();
            }
            this.releasePlayerController();
        }
        final FmpTracker reusableSession = this.reusableSession;
        if (reusableSession != null) {
            reusableSession.release();
        }
        this.stopStatusService();
        this.checkLiveStatusChecker();
    }

    /**
     * Registers the six listener fields; a reused controller sheds them in releasePlayerController
     * through clearAllListener.
     */
    public final void addPlayerListeners(final LivePlayerController controller) {
        if (PatchProxy.applyVoidOneRefs(controller, this, LivePlayerView.class, "28")) {
            return;
        }
        controller.addOnVideoSizeChangedListener(videoSizeListener);
        controller.addRenderListener(renderListener);
        controller.addStateChangeListener(stateChangeListener);
        controller.addLivePlayerErrorListener(errorListener);
        controller.addBufferListener(bufferListener);
        controller.addLoadingListener(loadingListener);
    }

    /**
     * Builds the session parameters and opens the reporting session. Example: with bundle JSON and
     * a page URL present, the map is RN mapped to a JSONObject of source live, commonInfo and url,
     * plus stream_id mapped to the stream id; any part that is null is left out.
     */
    public final void attachComponent(final LivePlayerController controller,
                                      final LivePlayerComponent livePlayerInfo) {
        if (PatchProxy.applyVoidTwoRefs(controller, livePlayerInfo, this, LivePlayerView.class, "27")) {
            return;
        }
        final Map hashMap = MapsKt.mutableMapOf(TuplesKt.to("source", "live"));
        String bundleInfoJson = nativeModule.getBundleInfoJson();
        if (bundleInfoJson != null) {
            hashMap.put("commonInfo", bundleInfoJson);
        }
        BundleInfo bundleInfo = nativeModule.getBundleInfo();
        if (bundleInfo != null) {
            String url = bundleInfo.pageURL;
            if (url != null) {
                hashMap.put("url", url);
            }
        }
        final Map sessionParams = MapsKt.mutableMapOf(TuplesKt.to("RN", new JSONObject(hashMap)));
        final String liveStreamId = livePlayerInfo.getLiveStreamId();
        if (liveStreamId != null) {
            sessionParams.put("stream_id", liveStreamId);
        }

        // The new session replaces playerComponent, so syncComponentState and destroy act on the
        // latest one.
        final LivePlayerSession session = livePlayerHost.createSessionWithMap(controller, livePlayerInfo, sessionParams);
        playerComponent = session;
        session.init();
        if (!PatchProxy.applyVoidThreeRefs(controller, livePlayerInfo, sessionParams, this, LivePlayerView.class, "49")) {
            // The reporter is built only once per view, from the first controller and parameters
            // seen while the new report is on.
            if (enableNewASEReport && liveReporter == null) {
                liveReporter = new LivePlayerLogReporter(livePlayerHost, new CacheStats(this, controller, livePlayerInfo, sessionParams));
            }
        }
    }

    /**
     * Unsubscribes and releases the checker, then clears the field so that the next reopen can
     * create a new one.
     */
    private void checkLiveStatusChecker() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "46")) {
            return;
        }
        final LiveStatusChecker liveStatusChecker = this.liveStatusChecker;
        if (liveStatusChecker != null) {
            liveStatusChecker.removeListener(liveStatusListener);
            liveStatusChecker.release();
        }
        this.liveStatusChecker = null;
    }

    /**
     * With reuse on and no rebuild pending, the controller may be shared, so its listeners are
     * cleared whether or not it is destroyed. Otherwise this view owns it and destroys it. The
     * field is cleared in every case, so startPlay will build or adopt a new controller.
     */
    public final void releasePlayerController() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "19")) {
            return;
        }
        if (this.enableReusable && !this.needCreatePlayer) {
            // A reused player is only destroyed when this view still owns it
            if (this.enableReleasePlayer) {
                final LivePlayerController controller = this.player;
                if (controller != null) {
                    controller.destroy();
                }
            }
            // Clearing listeners stops a controller that the reuse session keeps from calling back
            // into this view.
            final LivePlayerController reusedController = this.player;
            if (reusedController != null) {
                reusedController.clearAllListener();
            }
        } else {
            final LivePlayerController ownedController = this.player;
            if (ownedController != null) {
                ownedController.destroy();
            }
        }
        this.player = null;
    }

    /**
     * Unsubscribes and releases the service, then clears the field so that startLiveStatusService
     * creates a fresh one.
     */
    private void stopStatusService() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "44")) {
            return;
        }
        final IKSRNLivePlayerStatusService statusService = this.statusService;
        if (statusService != null) {
            statusService.removeStatusListener(statusListener);
            statusService.release();
        }
        this.statusService = null;
    }

    /**
     * Sends the loading state for the begin and stop loading callbacks, with the view id as
     * target.
     */
    public final void emitLoading(final boolean isLoading) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "2", this, isLoading)) {
            return;
        }
        KrnLog.info(TAG, "handleLoading: isLoading:" + isLoading);
        WritableMap createMap = buildEventMap();
        createMap.putString("target", String.valueOf(getId()));
        createMap.putBoolean("isLoading", isLoading);
        eventEmitter.receiveEvent(getId(), KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_LOADING.toString(), createMap);
    }

    /**
     * Base payload for every event: a new map whose target is this view's id as text, so each
     * event gets its own map.
     */
    public final WritableMap buildEventMap() {
        final Object invoke = PatchProxy.apply(this, LivePlayerView.class, "30");
        if (invoke != PatchProxyResult.class) {
            return (WritableMap) invoke;
        }
        final WritableMap createMap = Arguments.createMap();
        createMap.putString("target", String.valueOf(this.getId()));
        return createMap;
    }

    /**
     * Fits the video into the view through a texture transform without changing layout; it does
     * nothing until a video width is known.
     */
    public final void applyResizeMode(final KSRNLivePlayerConsts.ResizeMode resizeMode) {
        if (PatchProxy.applyVoidOneRefs(resizeMode, this, LivePlayerView.class, "29")) {
            return;
        }
        // Example: a 1080x1920 view and a 1920x1080 video give scaleWidth = 0.5625 and scaleHeight ≈ 1.778. CONTAIN
        // scales by 0.5625, so the video shows at 1080x607.5 centred. COVER scales by 1.778, so it
        // shows at about 3413x1920 and is cropped at the sides.
        final int videoWidth = this.videoWidth;
        if (videoWidth > 0 && videoWidth > 0) {
            // Float division keeps fractional ratios such as 0.5625.
            final float scaleWidth = this.getWidth() / (float) this.videoWidth;
            final float scaleHeight = this.getHeight() / (float) this.videoHeight;
            KrnLog.info(TAG, "VideoSize: width:" + this.getWidth() + ", height:" + this.getHeight() + ", videoWidth:" + this.videoWidth + ", videoHeight:" + this.videoHeight + ", scaleWidth:" + scaleWidth + ", scaleHeight:" + scaleHeight + ", mode:" + resizeMode);
            final float scale;
            switch (resizeMode) {
                case COVER:
                    scale = Math.max(scaleWidth, scaleHeight);
                    break;
                case CONTAIN:
                    scale = Math.min(scaleWidth, scaleHeight);
                    break;
                // Any mode other than COVER or CONTAIN throws.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Undo the texture's stretch to the view size, then scale the video around the view centre
            final Matrix matrix = new Matrix();
            // For a texture point the pre-scale applies first, then the translate, then the
            // post-scale. Example: a 1080x1920 view and a 1920x1080 video give scale factors of
            // about 1.778 and 0.5625, which turn the texture into 1920x1080. The translate of -420
            // and 420 centres it, and CONTAIN's 0.5625 then shrinks it about the view centre.
            matrix.preTranslate((this.getWidth() - this.videoWidth) / 2.0f, (this.getHeight() - this.videoHeight) / 2.0f);
            matrix.preScale(this.videoWidth / (float) this.getWidth(), this.videoHeight / (float) this.getHeight());
            matrix.postScale(scale, scale, this.getWidth() / 2.0f, this.getHeight() / 2.0f);
            this.textureView.setTransform(matrix);
        }
    }

    @Override
    public void onPlayerReused() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "38")) {
            return;
        }
        KrnLog.info(TAG, "onPlayerReused");
        this.enableReleasePlayer = false;
    }

    @Override
    public void onPlayerAttach(@Nullable LivePlayerController controller, @Nullable LivePlayTextureView textureView) {
        if (PatchProxy.applyVoidTwoRefs(controller, textureView, this, LivePlayerView.class, "39")) {
            return;
        }
        KrnLog.info(TAG, "onPlayerAttach");
        startPlay(controller);
    }

    @Override
    public void onPlayerDetach() {
        if (PatchProxy.applyVoid(this, LivePlayerView.class, "40")) {
            return;
        }
        KrnLog.info(TAG, "onPlayerDetach");
        if (!PatchProxy.applyVoid(this, LivePlayerView.class, "32")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("stopPlay - playing=");
            LivePlayerController controller = this.player;
            stringBuilder.append(controller != null ? Boolean.valueOf(controller.isPlaying()) : null);
            stringBuilder.append(" | ");
            stringBuilder.append("preparing=");
            LivePlayerController playerForPreparingLog = this.player;
            stringBuilder.append(playerForPreparingLog != null ? Boolean.valueOf(playerForPreparingLog.isPreparing()) : null);
            stringBuilder.append(" | ");
            stringBuilder.append("enableReleasePlayer=");
            stringBuilder.append(this.enableReleasePlayer);
            KrnLog.info(TAG, stringBuilder.toString());

            LivePlayerController playerForPlayingCheck = this.player;
            boolean playingOrPreparing = playerForPlayingCheck != null && playerForPlayingCheck.isPlaying();
            // Preparing counts as active too, so a stream that has not started yet is also
            // silenced.
            if (!playingOrPreparing) {
                LivePlayerController playerForPreparingCheck = this.player;
                playingOrPreparing = playerForPreparingCheck != null && playerForPreparingCheck.isPreparing();
            }
            if (playingOrPreparing && this.enableReleasePlayer) {
                // setMuted and setPaused also store true in muted and paused, so a later startPlay
                // begins muted and paused.
                this.setMuted(true);
                LivePlayerController playerForStopCheck = this.player;
                if (playerForStopCheck != null && !playerForStopCheck.isStop()) {
                    this.setPaused(true);
                }
            }
            this.destroy();
        }
    }

    @Override
    public void onOwnerSceneChanged(boolean isPlayerOwner) {
        if (PatchProxy.applyVoidBoolean(LivePlayerView.class, "36", this, isPlayerOwner)) {
            return;
        }
        KrnLog.info(TAG, "onOwnerSceneChanged: " + isPlayerOwner);
        WritableMap eventMap = buildEventMap();
        eventMap.putBoolean("isPlayerOwner", isPlayerOwner);
        eventEmitter.receiveEvent(
                getId(),
                KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_LIVE_PLAYER_OWNER_CHANTED.toString(),
                eventMap);
    }

    @Override
    public void onPlayerReuseIdChanged(@Nullable String playerReuseId) {
        if (PatchProxy.applyVoidOneRefs(playerReuseId, this, LivePlayerView.class, "37")) {
            return;
        }
        KrnLog.info(TAG, "onPlayerReuseIdChanged: " + playerReuseId);
        WritableMap eventMap = buildEventMap();
        eventMap.putString("playerReuseId", playerReuseId);
        eventEmitter.receiveEvent(
                getId(),
                KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_LIVE_PLAYER_REUSE_ID_CHANGED.toString(),
                eventMap);
    }

    @Override
    @Nullable
    public String getCurLiveStreamId() {
        final Object invoke = PatchProxy.apply(this, LivePlayerView.class, "34");
        if (invoke != PatchProxyResult.class) {
            return (String) invoke;
        }
        final LivePlayerComponent livePlayerInfo = this.livePlayerInfo;
        return livePlayerInfo != null ? livePlayerInfo.getLiveStreamId() : null;
    }

    @Override
    @Nullable
    public Activity getCurActivity() {
        final Object invoke = PatchProxy.apply(this, LivePlayerView.class, "35");
        if (invoke != PatchProxyResult.class) {
            return (Activity) invoke;
        }
        return this.reactContext.getCurrentActivity();
    }

    @Override
    @NotNull
    public LivePlayTextureView getCurTextureView() {
        return textureView;
    }

    @Override
    @Nullable
    public String getCurUserId() {
        return this.userId;
    }

    @Override
    @NotNull
    public View getPlayerView() {
        return this;
    }

    /**
     * Takes the event emitter and native module from the React context, creates the texture, and
     * writes this business's bundle id and module name into the module's bundle info before
     * storing that info as JSON for attachComponent. The status listener objects are created last.
     */
    public LivePlayerView(@NotNull ThemedReactContext themedReactContext, @NotNull LivePlayerHost livePlayerHost, @NotNull BusinessInfo businessInfo) {
        super(themedReactContext);
        this.reactContext = themedReactContext;
        this.livePlayerHost = livePlayerHost;
        this.businessInfo = businessInfo;
        this.eventEmitter = themedReactContext.getJSModule(RCTEventEmitter.class);
        this.nativeModule = themedReactContext.getNativeModule(KSRNLivePlayerModule.class);
        this.textureView = new LivePlayTextureView(this.getContext());
        this.shouldReportOrderDelegate = LazyKt.lazy(ReportOrderSwitch.INSTANCE);
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        builder.disableHtmlEscaping();
        this.gson = builder.create();
        // The texture fills the view. The transform in applyResizeMode then
        // fits the video inside it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        BundleInfo bundleInfo = this.nativeModule.getBundleInfo();
        if (bundleInfo != null) {
            bundleInfo.bundleId = businessInfo.bundleId;
            bundleInfo.moduleName = businessInfo.moduleName;
        }
        nativeModule.setBundleInfoJson(this.gson.toJson(this.nativeModule.getBundleInfo()));

        this.addView(this.textureView, layoutParams);
        this.statusListener = new StatusListenerImpl();
        this.liveStatusListener = new LiveStatusCheckerListner();
    }

    /**
     * LIVE_END emits the live-end event. LIVE_REOPEN may set up a status checker that supplies
     * fresh data sources, then restarts the current controller with ANCHOR_FALL_BACK. Other
     * statuses are only logged.
     */
    public final class StatusListenerImpl implements IKSRNLivePlayerStatusService.StatusListener {
        @Override
        public void onLiveStatusChange(@NotNull IKSRNLivePlayerStatusService.LiveStatus liveStatus) {
            if (PatchProxy.applyVoidOneRefs(liveStatus, this, getClass(), "1")) {
                return;
            }
            KrnLog.info(TAG, "IKSRNLivePlayerStatusListener#onLiveStatusChange: liveStatus=" + liveStatus);
            if (liveStatus == IKSRNLivePlayerStatusService.LiveStatus.LIVE_END) {
                LivePlayerView.this.emitLiveEnd();
            } else if (liveStatus == IKSRNLivePlayerStatusService.LiveStatus.LIVE_REOPEN) {
                LivePlayerView view = LivePlayerView.this;
                // Fetches fresh stream urls before the player restarts
                if (!PatchProxy.applyVoid(view, LivePlayerView.class, "45") && view.enableGetMoreUrls) {
                    LivePlayerComponent info = view.livePlayerInfo;
                    if (info != null) {
                        String liveStreamId = info.getLiveStreamId();
                        if (liveStreamId != null) {
                            String userId = view.userId;
                            // Only one checker exists until destroy clears it, and one is made
                            // only when a user id is known.
                            if (userId != null && view.liveStatusChecker == null) {
                                LiveStatusChecker checker = view.livePlayerHost.createLiveStatusChecker(info, liveStreamId, userId);
                                checker.init();
                                checker.addListener(view.liveStatusListener);
                                LivePlayerController controller = view.player;
                                if (controller != null) {
                                    // Only the controller held now gets the fetcher; a controller
                                    // built later does not get it from here.
                                    controller.setLiveDataSourceFetcher(checker.getDataSourceFetcher());
                                }
                                view.liveStatusChecker = checker;
                            }
                        }
                    }
                }
                // The restart runs whether or not a checker was made in this call.
                LivePlayerController controller = LivePlayerView.this.player;
                if (controller != null) {
                    controller.restartPlay(LiveRestartReason.ANCHOR_FALL_BACK);
                }
            }
        }
    }

    /**
     * Relays checker results: the end as a live-end event while checking is enabled, errors as an
     * error event, and new info by replacing livePlayerInfo.
     */
    public final class LiveStatusCheckerListner implements LiveStatusChecker.Listener {
        @Override
        public void onLiveEnd() {
            if (PatchProxy.applyVoid(this, getClass(), "2")) {
                return;
            }
            if (LivePlayerView.this.enableCheckLiveStatus) {
                LivePlayerView.this.emitLiveEnd();
            }
        }

        @Override
        public void onError(@NotNull Throwable error) {
            if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "3")) {
                return;
            }
            PatchProxy.applyVoidTwoRefs(this, error, null, LiveStatusChecker.Listener.Defaults.class, "2");
            LivePlayerView view = LivePlayerView.this;
            WritableMap errorMap = Arguments.createMap();
            if (!PatchProxy.applyVoidOneRefs(errorMap, view, LivePlayerView.class, "47")) {
                WritableMap eventMap = view.buildEventMap();
                eventMap.putMap("error", errorMap);
                view.eventEmitter.receiveEvent(view.getId(), KSRNLivePlayerConsts.KSRNLivePlayerEvent.EVENT_ON_ERROR.toString(), eventMap);
            }
        }

        @Override
        public void onLiveInfoChanged(@NotNull LivePlayerComponent originInfo, @NotNull LivePlayerComponent newInfo) {
            if (PatchProxy.applyVoidTwoRefs(originInfo, newInfo, this, getClass(), "1")) {
                return;
            }
            PatchProxy.applyVoidThreeRefs(this, originInfo, newInfo, null, LiveStatusChecker.Listener.Defaults.class, "1");
            // Only the stored info changes; playback keeps its stream until the next startPlay,
            // and the status service uses the new id on its next start.
            LivePlayerView.this.livePlayerInfo = newInfo;
        }
    }

    /**
     * Holds no state; the constructor taking a marker behaves the same as the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
