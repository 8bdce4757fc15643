package app.krn.perf;

import com.kuaishou.krn.KrnManager;
import com.velbeno.utility.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * KRN start-up on the host side: the first caller that asks for KRN starts it with the host's init
 * params (KrnModuleProvider); each call records which caller asked.
 */
public class KrnInitializer {
    private static final KrnInitializer INSTANCE = new KrnInitializer();

    /** Set by the first launch-finish run when KRN's libraries load dynamically. */
    public final AtomicBoolean launchFinishHandled = new AtomicBoolean(false);

    /** Whether the JS runtime pre-start after launch goes off the init queue. */
    public volatile boolean asyncPreStart;

    public static KrnInitializer getInstance() {
        return INSTANCE;
    }

    public void logCallSource(String source) {
        Log.info("ReactNative-KrnInitializer", "KrnInitializer call source: " + source);
        synchronized (this) {
            KrnManager manager = KrnManager.SingletonHolder.instance;
            if (manager.initParams == null) {
                manager.initParams = new KrnModuleProvider();
                KrnManager.getInstance();
            }
        }
    }
}
