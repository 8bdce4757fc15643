/*
 * Exposes a LivePlayerLogReporter's delegate as a LivePlayerSession.PlayerInfoProvider. The
 * controller, component and extra QoS map are forwarded unchanged, while getQosExtraInfo builds a
 * fresh map tagged with the reporter's sessionId. Each method returns the PatchProxy result
 * instead whenever it differs from the PatchProxyResult.class sentinel.
 */
package app.liveplayer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.waynelive.LivePlayerController;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LivePlayerHostAdapter implements LivePlayerSession.PlayerInfoProvider {
    public final LivePlayerLogReporter reporter;

    public LivePlayerHostAdapter(LivePlayerLogReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    @NotNull
    public LivePlayerController getLivePlayerController() {
        Object apply = PatchProxy.apply(this, LivePlayerHostAdapter.class, "1");
        return apply != PatchProxyResult.class ? (LivePlayerController) apply : this.reporter.delegate.getLivePlayerController();
    }

    @Override
    @NotNull
    public LivePlayerComponent getLiveComponent() {
        Object apply = PatchProxy.apply(this, LivePlayerHostAdapter.class, "2");
        return apply != PatchProxyResult.class ? (LivePlayerComponent) apply : this.reporter.delegate.getLiveComponent();
    }

    @Override
    @NotNull
    public HashMap<String, Object> getQosExtraInfo() {
        Object apply = PatchProxy.apply(this, LivePlayerHostAdapter.class, "4");
        if (apply != PatchProxyResult.class) {
            return (HashMap) apply;
        }
        // A new map is built on every call, so callers can change it without touching the
        // delegate's map. sessionId is put first, so a sessionId key in the delegate's extra info
        // overwrites the reporter's value. If the extra info is null, the map holds only
        // sessionId.
        HashMap hashMap = new HashMap();
        hashMap.put("sessionId", this.reporter.sessionId);
        HashMap<String, Object> extraInfo = this.reporter.delegate.getExtraInfo();
        if (extraInfo != null) {
            hashMap.putAll(extraInfo);
        }
        return hashMap;
    }

    @Override
    @NotNull
    public Map<String, Object> getExtraQosInfo() {
        Object apply = PatchProxy.apply(this, LivePlayerHostAdapter.class, "3");
        return apply != PatchProxyResult.class ? (Map) apply : this.reporter.delegate.getExtraQosInfo();
    }
}
