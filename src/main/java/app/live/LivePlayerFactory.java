/*
 * Supplies the live player pieces the host asks for: controllers, statistics sessions and a
 * reusable session. createController stamps business tags onto the player params before building
 * through LiveControllerFactory. createSession and createSessionWithMap wrap the two
 * LivePlaySession constructors. The preloader, stats reporter, status service and status checker
 * factories return null. Each method that checks PatchProxy returns the patched result instead
 * when one is given.
 */
package app.live;

import com.kwai.kds.ksliveplayer.IKSRNLivePlayerStatusService;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.waynelive.LivePlayerController;
import com.kwai.video.waynelive.LivePlayerParam;
import com.kwai.video.waynelive.datasource.LiveDataSource;

import java.util.Map;

import app.liveplayer.FmpTracker;
import app.liveplayer.LivePlayerComponent;
import app.liveplayer.LiveStatusChecker;
import app.liveplayer.LivePlayerHost;
import app.liveplayer.LivePlayerSession;
import app.liveplayer.LivePreloader;
import app.liveplayer.LiveStatsReporter;
import livecontrol.LiveControllerFactory;

public class LivePlayerFactory implements LivePlayerHost {
    @androidx.annotation.NonNull
    @Override
    public LivePlayerController createController(@androidx.annotation.NonNull LiveDataSource dataSource, @androidx.annotation.NonNull LivePlayerParam param) {
        Object result = PatchProxy.applyTwoRefs(dataSource, param, this, LivePlayerFactory.class, "1");
        if (result != PatchProxyResult.class) {
            return (LivePlayerController) result;
        }
        // The params object is changed in place, so the caller's LivePlayerParam keeps these tags
        // after the call.
        param.mBizFt = ":ks-features:ft-platform:krn-common-bridges";
        // The same value 32 is passed as a string tag here and as the int argument below, so both
        // must be changed together.
        param.mBizType = String.valueOf(32);
        return LiveControllerFactory.create(dataSource, param, 32);
    }

    @androidx.annotation.NonNull
    @Override
    public LivePreloader createPreloader(@androidx.annotation.NonNull LivePreloader.Config config, @androidx.annotation.NonNull LivePreloader.Listener listener) {
        return null;
    }

    @androidx.annotation.NonNull
    @Override
    public LivePlayerSession createSession(@androidx.annotation.NonNull LivePlayerSession.PlayerInfoProvider sessionListener) {
        Object result = PatchProxy.applyOneRefs(sessionListener, this, LivePlayerFactory.class, "3");
        if (result != PatchProxyResult.class) {
            return (LivePlayerSession) result;
        }
        // Provider form: slide-path statistics, with the listener's extra QoS info added to each
        // report.
        return new LivePlaySession(sessionListener);
    }

    @androidx.annotation.NonNull
    @Override
    public LiveStatsReporter createStatsReporter(@androidx.annotation.NonNull LivePlayerComponent component, @androidx.annotation.NonNull String playLogParseJson, @androidx.annotation.NonNull String cdnParseJson) {
        return null;
    }

    @androidx.annotation.NonNull
    @Override
    public IKSRNLivePlayerStatusService createStatusService(@androidx.annotation.NonNull String uniKey, @androidx.annotation.NonNull String businessType, @androidx.annotation.NonNull String pageId) {
        return null;
    }

    @androidx.annotation.NonNull
    @Override
    public LivePlayerSession createSessionWithMap(@androidx.annotation.NonNull LivePlayerController controller, @androidx.annotation.NonNull LivePlayerComponent component, @androidx.annotation.NonNull Map<String, ?> params) {

        Object result = PatchProxy.applyThreeRefs(controller, component, params, this, LivePlayerFactory.class, "2");
        if (result != PatchProxyResult.class) {
            return (LivePlayerSession) result;
        }
        // Map form: statistics fed from the component and the given params map, with no listener.
        return new LivePlaySession(controller, component, params);
    }

    /** A session that routes one view's pause and mute to its player, and hands ownership on request. */
    @Override
    public FmpTracker createReusableSession(FmpTracker.Listener listener, FmpTracker.Host host) {
        return new LiveReuseSession(listener);
    }

    /** Not provided here, as the status service. */
    @Override
    public LiveStatusChecker createLiveStatusChecker(LivePlayerComponent component, String liveStreamId, String userId) {
        return null;
    }
}
