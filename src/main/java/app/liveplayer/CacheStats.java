/*
 * Adapts a live view, plus values fixed at construction, into the log reporter's delegate. The
 * controller, component and QoS map are returned as given. The extra info and the ASE report
 * switch are read from the view on each call, so changes on the view reach later reports.
 */
package app.liveplayer;

import com.kwai.video.waynelive.LivePlayerController;

import java.util.HashMap;
import java.util.Map;

/** What a live view's log reporter reads from the view: its player, stream and report switches. */
public final class CacheStats implements LivePlayerLogReporter.ReporterDelegate {
    public final LivePlayerView view;
    public final LivePlayerController controller;
    public final LivePlayerComponent component;
    public final Map<String, Object> qosInfo;

    /**
     * The raw Map is stored unchecked as Map<String, Object>.
     */
    public CacheStats(LivePlayerView view, LivePlayerController controller, LivePlayerComponent component, Map qosInfo) {
        this.view = view;
        this.controller = controller;
        this.component = component;
        this.qosInfo = qosInfo;
    }

    @Override
    public LivePlayerController getLivePlayerController() {
        return controller;
    }

    @Override
    public LivePlayerComponent getLiveComponent() {
        return component;
    }

    @Override
    public HashMap<String, Object> getExtraInfo() {
        return view.aseConfig;
    }

    @Override
    public Map<String, Object> getExtraQosInfo() {
        return qosInfo;
    }

    @Override
    public boolean isAseReportEnabled() {
        return view.enableNewASEReport;
    }
}
