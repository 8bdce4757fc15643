/*
 * Ties one live playback to a PlayerStatistics tracker and drives that tracker's lifecycle. Each
 * constructor builds the tracker with a StatsProvider that reads the stream id, author id and
 * stream info from the live component on demand. Each also adds one collector that puts extra
 * parameters into every report. Callers need to call init before reportPlayEnter and release last:
 * init resets timings and starts tracking, and release ends the duration and destroys the tracker.
 * The jalraTra flag, set only by the provider constructor, sends reportPlayEnter down a path that
 * converts the listener's QoS extra info to PlayLogParams and pushes it into the duration
 * calculator before reporting.
 */
package app.live;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.waynelive.LivePlayerController;

import app.gson.GsonRegistry;
import app.liveplayer.LivePlayerComponent;
import app.liveplayer.LivePlayerSession;
import com.kuaishou.live.playeradapter.statistics.PlayerStatistics;
import livestats.CacheStats;
import livestats.DurationCalculator;
import livestats.KrnHub;
import livestats.StatsProvider;

import java.util.HashMap;
import java.util.Map;

public class LivePlaySession implements LivePlayerSession {

    /**
     * Set only by the provider constructor; the slide path reads getQosExtraInfo from it.
     */
    public LivePlayerSession.PlayerInfoProvider listener;

    @androidx.annotation.NonNull
    public KrnHub statistics;

    /**
     * Only consulted on the non-slide path of reportPlayEnter; changed by setPaused.
     */
    public boolean paused = false;

    /**
     * True only after the provider constructor runs to completion; it makes reportPlayEnter take
     * the slide path, which ignores paused.
     */
    public boolean jalraTra = false;

    public LivePlaySession(@androidx.annotation.NonNull LivePlayerSession.PlayerInfoProvider sessionListener) {
        // When PatchProxy handles the call it returns true and the body is skipped, leaving all
        // fields at their defaults; the same check opens most methods below, and for
        // value-returning ones any result other than PatchProxyResult.class is returned in place
        // of the body.
        if (PatchProxy.applyVoidOneRefs(sessionListener, this, LivePlaySession.class, "2")) {
            return;
        }
        jalraTra = true;
        listener = sessionListener;
        // Captured as a final local so the provider's callbacks read the component each time they
        // are called, not a snapshot of its values.
        final LivePlayerComponent component = listener.getLiveComponent();
        statistics = new PlayerStatistics(listener.getLivePlayerController(), new CacheStats.Builder().build(), new StatsProvider() {
            @Override
            public String getLiveStreamId() {
                Object result = PatchProxy.apply(this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (String) result;
                }
                return component.getLiveStreamId();
            }

            @Override
            public String getAuthorId() {
                Object result = PatchProxy.apply(this, getClass(), "3");
                if (result != PatchProxyResult.class) {
                    return (String) result;
                }
                // A null author yields an empty id rather than a NullPointerException.
                return component.getAuthor() != null ? component.getAuthor().getId() : "";
            }

            @Override
            public String getStreamInfoJson() {
                Object result = PatchProxy.apply(this, getClass(), "2");
                if (result != PatchProxyResult.class) {
                    return (String) result;
                }
                // Stream info is serialized with the shared Gson on every call; null stream info
                // gives an empty string.
                return component.getStreamInfo() != null ? GsonRegistry.kwaiGson.toJson(component.getStreamInfo()) : "";
            }
        });

        //需要追加额外的数据
        statistics.addCollector(new ExtraQosInfoCollector(sessionListener));
    }

    /**
     * Map form: listener stays null and jalraTra stays false. The slide-play path that reads
     * listener is therefore never reached.
     */
    public LivePlaySession(@androidx.annotation.NonNull LivePlayerController controller, @androidx.annotation.NonNull LivePlayerComponent component, @androidx.annotation.NonNull Map<String, ?> playParam) {
        if (PatchProxy.applyVoidThreeRefs(controller, component, playParam, this, LivePlaySession.class, "1")) {
            return;
        }
        CacheStats.Builder builder = new CacheStats.Builder();
        // The map form uses cache-stats level 3, while the provider form builds with the builder's
        // defaults.
        builder.setLevel(3);
        StatsProvider provider = new StatsProvider() {
            @Override
            public String getLiveStreamId() {
                Object result = PatchProxy.apply(this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (String) result;
                }
                return component.getLiveStreamId();
            }

            @Override
            public String getAuthorId() {
                Object result = PatchProxy.apply(this, getClass(), "3");
                if (result != PatchProxyResult.class) {
                    return (String) result;
                }
                return component.getAuthor() != null ? component.getAuthor().getId() : "";
            }

            @Override
            public String getStreamInfoJson() {
                Object result = PatchProxy.apply(this, getClass(), "2");
                if (result != PatchProxyResult.class) {
                    return (String) result;
                }
                return component.getStreamInfo() != null ? GsonRegistry.kwaiGson.toJson(component.getStreamInfo()) : "";
            }
        };
        statistics = new PlayerStatistics(controller, builder.build(), provider);
        // Every entry of playParam is copied into each collected report through ParamMapCollector.
        statistics.addCollector(new ParamMapCollector(playParam));
    }

    @Override
    public void init() {
        if (PatchProxy.applyVoid(this, LivePlaySession.class, "3")) {
            return;
        }
        // Timings are reset before tracking starts: start time becomes now, and end time and FMP
        // time are cleared to -1 so no earlier value is reported for this run.
        statistics.getDurationCalculator().setStartTime(System.currentTimeMillis());
        statistics.getDurationCalculator().setEndTime(-1L);
        statistics.getFmpTracker().setFmpTime(-1L);
        // Tracking is started after the timers are set and before reporting.
        statistics.startTracking();
        statistics.startReporting();
    }

    @Override
    public void reportPlayEnter() {
        if (PatchProxy.applyVoid(this, LivePlaySession.class, "4")) {
            return;
        }
        // The slide path always reports enter, even while paused; the map form reports only when
        // not paused, so a paused session drops its enter event.
        if (jalraTra) {
            reportSlideEnter();
            return;
        }
        if (!paused) {
            statistics.reportEnter();
        }
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void release() {
        if (PatchProxy.applyVoid(this, LivePlaySession.class, "5")) {
            return;
        }
        // The duration is ended before destroy, while the tracker still exists.
        statistics.getDurationCalculator().end();
        statistics.destroy();
    }

    private void reportSlideEnter() {
        if (PatchProxy.applyVoid(this, LivePlaySession.class, "6")) {
            return;
        }
        // Parameters go in before reportEnter so the enter event carries the session id, stream id
        // and source type; if they cannot be read, enter is still reported without them.
        reportSlideParams();
        statistics.reportEnter();
    }

    private void reportSlideParams() {
        if (PatchProxy.applyVoid(this, LivePlaySession.class, "7")) {
            return;
        }
        PlayLogParams params = getPlayLogParams();
        if (params != null) {
            // Each PlayLogParams field is copied into the duration calculator; sourceType fills
            // both source and log source type, and initiativeLeave is stored inverted, so false
            // becomes notInitiativeLeave true.
            DurationCalculator calculator = statistics.getDurationCalculator();
            calculator.setSessionId(params.mSessionId);
            calculator.setNormalPlay(params.mIsNormalPlay);
            calculator.setLiveStyle(params.mLiveStyle);
            calculator.setJalraTra(params.mIsJalraTra);
            calculator.setShowIndexPlusOne(params.mShowIndexPlusOne);
            statistics.setEnterAction(params.mEnterAction);
            calculator.setLiveStreamType(params.mLiveStreamType);
            calculator.setLiveStreamId(params.mLiveStreamId);
            calculator.setSourceType(params.mSourceType);
            calculator.setLogSourceType(params.mSourceType);
            calculator.setNotInitiativeLeave(!params.mInitiativeLeave);
            calculator.setFeedLogCtx(params.mFeedLogCtx);

            StringBuilder sb = new StringBuilder();
            // Builds a comma list of key=value pairs; exptag falls back to serverExpTag when
            // expTag is null or empty, and null strings print as null, e.g. anchor 42, stream s1,
            // empty expTag and serverExpTag t9 give id=42,liveStreamId=s1,exptag=t9,llsid=null and
            // so on.
            sb.append("id=").append(params.mAnchorId)
                    .append(",liveStreamId=").append(params.mLiveStreamId)
                    .append(",exptag=").append(TextUtils.isEmpty(params.mExpTag) ? params.mServerExpTag : params.mExpTag)
                    .append(",llsid=").append(params.mLlsid)
                    .append(",is_slide_play=").append(params.mIsJalraTra)
                    .append(",sessionId=").append(params.mSessionId)
                    .append(",is_child_lock=").append(params.mChildrenLock)
                    .append(",live_session_id=").append(params.mLiveSessionId);
            
            ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
            urlPackage.page = 0;
            // An empty or null page2 falls back to LIVE_FOLLOW_CARD.
            urlPackage.page2 = TextUtils.isEmpty(params.mPage2) ? "LIVE_FOLLOW_CARD" : params.mPage2;
            urlPackage.category = 5;
            urlPackage.params = sb.toString();
            // The page event is reported through the duration calculator with the parameter string
            // built above.
            calculator.reportPage(urlPackage);
        }
    }

    private PlayLogParams getPlayLogParams() {
        Object result = PatchProxy.apply(this, LivePlaySession.class, "8");
        if (result != PatchProxyResult.class) {
            return (PlayLogParams) result;
        }
        PlayLogParams playLogParams = null;
        // Any exception while reading or converting, such as a value of the wrong type, is
        // swallowed and null is returned, which makes reportSlideParams skip its work.
        try {
            // The map is converted by a JSON round trip with the shared Gson, so its keys must
            // match the SerializedName values in PlayLogParams; missing keys leave field defaults.
            HashMap<String, Object> playParams = listener.getQosExtraInfo();
            Gson gson = GsonRegistry.kwaiGson;
            String playParamsJson = gson.toJson(playParams);
            playLogParams = gson.fromJson(playParamsJson, PlayLogParams.class);
        } catch (Exception ignore) {
        }
        return playLogParams;
    }
}
