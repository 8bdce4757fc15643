/*
 * Static helpers that log network-optimization messages for each KdsNetworkBusinessType. getLogger
 * resolves a Logger per type once and caches it in a shared ConcurrentHashMap, taking it from the
 * optimizer's logger factory or falling back to DefaultLogger. The log methods build a tag with
 * buildTag and forward to that logger's i, e or w, so the first log call for a type is what
 * creates its logger. Every method first asks PatchProxy and returns its value, or stops, when
 * PatchProxy handles the call.
 */
package logging2;

import android.text.TextUtils;

import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kdsnetwork.KdsNetworkLoggerFactory;
import kds.network.KdsNetworkOptimizer;

public class KdsNetworkLogger {

    /**
     * Filled lazily by getLogger, one entry per business type, and shared by all callers.
     */
    public static ConcurrentHashMap<KdsNetworkBusinessType, Logger> loggers = new ConcurrentHashMap<>();

    public static Logger getLogger(KdsNetworkBusinessType type) {
        // Any value other than the PatchProxyResult.class sentinel replaces the normal lookup.
        Object result = PatchProxy.applyOneRefs(type, null, KdsNetworkLogger.class, "10");
        if (result != PatchProxyResult.class) {
            return (Logger) result;
        }
        Logger logger = loggers.get(type);
        if (logger == null) {
            // The optimizer for the type must exist; a null here makes requireNonNull throw
            // NullPointerException.
            KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(type);
            Objects.requireNonNull(optimizer);
            // A second PatchProxy hook on the optimizer can supply the logger in place of the
            // factory.
            Object created = PatchProxy.apply(optimizer, KdsNetworkOptimizer.class, "16");
            if (created != PatchProxyResult.class) {
                logger = (Logger) created;
            } else {
                KdsNetworkLoggerFactory factory = optimizer.loggerFactory;
                // With no factory configured, the type gets a DefaultLogger.
                logger = factory != null
                        ? factory.createLogger()
                        : new DefaultLogger();
            }

            // Caches the logger so later calls for the same type reuse it; ConcurrentHashMap
            // rejects a null value with NullPointerException.
            loggers.put(type, logger);
        }
        if (logger == null) {
            throw new RuntimeException("KrnLogcat cannot be null! KrnInitParams#createLogcat cannot return null!");
        }
        return logger;
    }

    public static String buildTag(String suffix) {
        Object result = PatchProxy.applyOneRefs(suffix, null, KdsNetworkLogger.class, "9");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Null and empty both give the bare name; for example "init" gives
        // "KdsNetworkOptManager#init".
        if (TextUtils.isEmpty(suffix)) {
            return "KdsNetworkOptManager";
        } else {
            return "KdsNetworkOptManager#" + suffix;
        }
    }


    public static void logMessage(KdsNetworkBusinessType bundleIdEnum, String msg) {
        if (PatchProxy.applyVoidTwoRefs(bundleIdEnum, msg, null, KdsNetworkLogger.class, "6")) {
            return;
        }
        // Logs as an error with no throwable.
        logThrowable(bundleIdEnum, msg, null);
    }


    public static void logThrowable(KdsNetworkBusinessType bundleIdEnum, String msg, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(bundleIdEnum, msg, throwable, null, KdsNetworkLogger.class, "7")) {
            return;
        }
        // A null suffix makes the tag the bare "KdsNetworkOptManager".
        logErrorWithTag(bundleIdEnum, null, msg, throwable);
    }

    public static void logInfo(KdsNetworkBusinessType bundleIdEnum, String tagSuffix, String message) {
        if (PatchProxy.applyVoidThreeRefs(bundleIdEnum, tagSuffix, message, null, KdsNetworkLogger.class, "2")) {
            return;
        }
        // getLogger runs first, so this may create and cache the logger for the type.
        getLogger(bundleIdEnum).i(buildTag(tagSuffix), message);
    }

    public static void logErrorWithTag(KdsNetworkBusinessType bundleIdEnum, String tagSuffix, String errorMsg, Throwable throwable) {
        if (PatchProxy.applyVoidFourRefs(bundleIdEnum, tagSuffix, errorMsg, throwable, null, KdsNetworkLogger.class, "8")) {
            return;
        }
        getLogger(bundleIdEnum).e(buildTag(tagSuffix), errorMsg, throwable);
    }

    public static void logWarnWithTag(KdsNetworkBusinessType bundleIdEnum, String tagSuffix, String warnMsg, Throwable throwable) {
        if (PatchProxy.applyVoidFourRefs(bundleIdEnum, tagSuffix, warnMsg, throwable, null, KdsNetworkLogger.class, "5")) {
            return;
        }
        // Forwards to the three-argument w, keeping the throwable.
        getLogger(bundleIdEnum).w(buildTag(tagSuffix), warnMsg, throwable);
    }
}
