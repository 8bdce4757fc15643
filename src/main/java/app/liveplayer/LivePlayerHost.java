package app.liveplayer;

import com.kwai.kds.ksliveplayer.IKSRNLivePlayerStatusService;
import com.kwai.video.waynelive.LivePlayerController;
import com.kwai.video.waynelive.LivePlayerParam;
import com.kwai.video.waynelive.datasource.LiveDataSource;

import java.util.Map;

/**
 * The live plugin's player host that a live player view and its log reporter are built for
 * (LivePlayerLogReporter, KSRNLiveViewManager): it builds the player controller, preloader,
 * statistics sessions and reporters, and the player status service.
 */
public interface LivePlayerHost {

    LivePlayerController createController(LiveDataSource dataSource, LivePlayerParam param);

    LivePreloader createPreloader(LivePreloader.Config config, LivePreloader.Listener listener);

    LivePlayerSession createSession(LivePlayerSession.PlayerInfoProvider sessionListener);

    LiveStatsReporter createStatsReporter(LivePlayerComponent component, String playLogParseJson, String cdnParseJson);

    IKSRNLivePlayerStatusService createStatusService(String uniKey, String businessType, String pageId);

    LivePlayerSession createSessionWithMap(LivePlayerController controller, LivePlayerComponent component, Map<String, ?> params);

    /** The session through which a live view shares its player with other views. */
    FmpTracker createReusableSession(FmpTracker.Listener listener, FmpTracker.Host host);

    /** The checker of a reopened live's stream for the user. */
    LiveStatusChecker createLiveStatusChecker(LivePlayerComponent component, String liveStreamId, String userId);
}
