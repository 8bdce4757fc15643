package page;

import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.prerequest.PreRequestManager;

/**
 * Finds the KRN page whose engine runs a React context: the page KRN shows now, when its engine's
 * current context is the one asked for.
 */
public final class ReactInstanceProvider {
    private ReactInstanceProvider() {
    }

    /** The page context of reactContext, or null when no shown page runs it. */
    public static PageContext getPageContext(ReactContext reactContext) {
        PageContext current = PreRequestManager.getInstance().getCurrentPageContext();
        if (reactContext == null || current == null) {
            return null;
        }
        KrnReactInstance engine = current.getEngine();
        if (engine == null || engine.getReactInstanceManager() == null) {
            return null;
        }
        return engine.getReactInstanceManager().getCurrentReactContext() == reactContext ? current : null;
    }
}
