package readiness;

import com.kuaishou.krn.KrnManager;

/**
 * Whether the KRN engine can run pages: an engine is ready once KRN is initialised. The engine here
 * is the React Native stand-in (stubs/com/facebook/react), which needs no V8 library of its own, so
 * the V8 and V8-lite libraries count as ready together with it.
 */
public final class ReadinessChecker {

    public static final ReadinessChecker instance = new ReadinessChecker();

    private ReadinessChecker() {
    }

    public boolean isEngineReady() {
        return KrnManager.getInstance().initialized;
    }

    public boolean isV8SoReady() {
        return isEngineReady();
    }

    public boolean isV8LiteSoReady() {
        return isEngineReady();
    }
}
