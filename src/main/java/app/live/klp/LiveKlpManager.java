/*
 * One shared LiveKlpManager is held in SingletonHolder and created on first access to that holder.
 * It carries volatile state flags and a logger tagged LiveKLPManager.
 */
package app.live.klp;

import com.kwai.robust.PatchProxy;
import com.kwai.video.waynelive.debug.Logger;

public class LiveKlpManager {
    public static class SingletonHolder{
        public static final LiveKlpManager INSTANCE = new LiveKlpManager();
    }
    public volatile boolean isActive;

    public volatile boolean isReleased;
    public volatile boolean isReporting;
    public Logger logger;

    public LiveKlpManager(){
        // When PatchProxy takes over the constructor, logger stays null.
        if (PatchProxy.applyVoid(this, LiveKlpManager.class, "1")) {
            return;
        }
        logger = new Logger("LiveKLPManager");
    }
}
