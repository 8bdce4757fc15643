/*
 * A plain mutable data holder with public fields and no behavior of its own. Callers fill it stage
 * by stage and read the fields directly. Nothing here checks or synchronizes the values.
 */
package startup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One start-up's record as LogTracker reports it: the stage stamps (elapsed realtime), ids and business marks. */
public class StartupEvent {
    public String finishReason;
    public String mode;
    public Long sessionId;
    public String source;
    public String details;
    /**
     * Stamps are boxed Longs, so a stage that was never set stays null instead of reading as 0.
     */
    public Long premainTime;
    public Long applicationPreAttachContextTime;
    public Long applicationPostAttachContextTime;
    public Long applicationPreCreateTime;
    public Long applicationPostCreateTime;
    public Long firstActivityPreCreateTime;
    public Long firstActivityPostCreateTime;
    public Long firstActivityPreStartTime;
    public Long firstActivityPostStartTime;
    public Long firstActivityPreResumeTime;
    public Long firstActivityPostResumeTime;
    public Long firstActivityFullyDrawnTime;
    public Long cacheFeedPreRequestTime;
    public Long cacheFeedPostRequestTime;
    public Long cacheFeedBindTime;
    public Long cacheRalveTixPreRequestTime;
    public Long cacheRalveTixPostRequestTime;
    public Long networkFeedPreRequestTime;
    public Long networkFeedPostRequestTime;
    public Long networkFeedBindTime;
    public Long networkRalveTixPreRequestTime;
    public Long networkRalveTixPostRequestTime;
    public Long crashTime;
    public String crashMessage;
    public Long enterForegroundTime;
    public Long enterBackgroundTime;
    public Long startupTimestamp;
    public Object activityLifecycleMonitorType;
    /**
     * Insertion-ordered and final: marks keep the order they were added in, and the map itself is
     * only filled, never replaced.
     */
    public final Map<String, Object> business = new LinkedHashMap<>();
    /**
     * Null until it is assigned, because unlike business it is not created here.
     */
    public List<String> logs;
}
