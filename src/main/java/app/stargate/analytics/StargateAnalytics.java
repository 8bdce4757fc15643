package app.stargate.analytics;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feed.log.AnalyticsReporter;
import dd0.StargateEggModel;
import dd0.StargateEventParams;

/**
 * Reports what happens to egg popups: each event is one custom log of the activity's id and the
 * event's fields.
 */
public final class StargateAnalytics {
    public static final StargateAnalytics INSTANCE = new StargateAnalytics();

    private static final Gson GSON = new Gson();

    private StargateAnalytics() {
    }

    public static void report(String activityId, Map<String, String> params) {
        Map<String, String> event = new LinkedHashMap<>(params);
        event.put("activity_id", activityId);
        AnalyticsReporter.logCustomEvent("star_gate_eggs", GSON.toJson(event));
    }

    /** A request that was checked: an empty reason means it was queued, else why it was not. */
    public static void onBlockPopupTracker(StargateEventParams params, String reason) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("name", "popup_block");
        event.put("scene_id", params.getPopupConfig().getSceneId());
        event.put("reason", reason);
        report(params.getPopupConfig().getActivityInfo().mActivityId, event);
    }

    public static String buildData(StargateEggModel eggModel) {
        return GSON.toJson(eggModel);
    }
}
