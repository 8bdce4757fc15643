package krninit;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import krnconfig.KrnPreRequestConfig;

/**
 * How KRN starts up: whether to preload the render factory, whether the global delegates register
 * asynchronously, the registry of those delegates, and two engine flags.
 */
public interface KrnInitConfig {
    boolean skipPreloadRenderFactory();

    /** Whether the JS engine leaves out third-party stacks; kept by default. */
    default boolean getDisableThirdStack() {
        return false;
    }

    boolean enableAsyncDelegateRegistration();

    DelegateRegistry globalDelegateRegistry();

    boolean reactFlagF0();

    boolean reactFlagH0();

    /**
     * Values the host hands to KRN's plug-ins by key (the KDS bridge reads "KDS_BRIDGE_CONTEXT");
     * one map for the process, as there is one init config.
     */
    Map<String, Object> extras = new ConcurrentHashMap<>();

    /** The app's pre-request config; none by default, and the pre-request layer then only logs. */
    default KrnPreRequestConfig getKrnPreRequestConfig() {
        return null;
    }

    /** The shared NSR config that NSR content's bridge calls need; none by default. */
    default krnapi.ShareRuntimeHolder getNsrCommonConfig() {
        return null;
    }

    /** Told of KRN page errors (type is an ExceptionType ordinal); none by default. */
    default telnelix.KrnErrorListener getErrorListener() {
        return null;
    }

    /** Registers the app's global KRN delegates; the single gives whether all registered. */
    interface DelegateRegistry {
        Single<Boolean> register(boolean global);
    }
}
