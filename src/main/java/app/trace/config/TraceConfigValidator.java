package app.trace.config;

import app.trace.model.TraceConfigStore;

import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

/**
 * A trace config applies while it is not deleted ("none"), the clock is inside its begin/end
 * window (0 leaves that side open) and its scene has run fewer traces than samplingCountLimit.
 */
public final class TraceConfigValidator {
    private TraceConfigValidator() {
    }

    public static boolean isValid(TraceConfigModel config) {
        if (config == null || "none".equals(config.version)) {
            return false;
        }
        long now = System.currentTimeMillis();
        if ((config.beginTime > 0 && now < config.beginTime) || (config.endTime > 0 && now > config.endTime)) {
            return false;
        }
        return TraceConfigStore.INSTANCE.getCounter(config.scene) < config.samplingCountLimit;
    }
}
