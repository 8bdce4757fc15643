package engine;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.instance.KrnReactInstance;

import debug.KrnDebugConfig;
import krn.pool.ReactInstanceParams;

/** Whether a request may run on an engine that another page of its bundle already runs on. */
public final class ShareEngineMatcher {
    public static final ShareEngineMatcher INSTANCE = new ShareEngineMatcher();

    private ShareEngineMatcher() {
    }

    /** The request forces sharing, or the debug or AB settings turn it on. */
    public boolean matches(ReactInstanceParams params, KrnReactInstance.BundleInfo bundleInfo) {
        return params.isForceShareEngine() || KrnDebugConfig.getInstance().isShareEngineEnabled()
                || KrnManager.getInstance().getSettings().isShareEngineEnabled();
    }
}
