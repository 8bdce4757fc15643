/*
 * Keeps live player entries in a map keyed by string, with a logger under its own tag.
 */
package app.live.player;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.video.waynelive.debug.Logger;

import java.util.HashMap;
import java.util.Map;

public class LivePlayerReuseManager {
    /**
     * Read once at class load from the live switch config, falling back to 4000 ms.
     */
    public static final long leakTimeoutMs = SwitchConfigManager.getInstance().getSourceConfig("SOURCE_LIVE")
            .getLongValue("livePlayerLeakTimeoutMs", 4000L);

    public Map<String, LivePlayerEntry> entries;
    public Logger logger;

    public LivePlayerReuseManager() {
        if (PatchProxy.applyVoid(this, LivePlayerReuseManager.class, "1")) {
            return;
        }
        logger = new Logger("LivePlayerReuseManager");
        entries = new HashMap<>();
    }
}
