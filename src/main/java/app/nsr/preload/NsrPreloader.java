package app.nsr.preload;

import android.text.TextUtils;

import app.nsr.config.EngineConfig;
import app.nsr.engine.NsrHost;
import app.nsr.view2.ScriptFileLoadTask;
import app.script.ScriptEngine;
import executor.BackgroundExecutor;
import logging.Logger2;

/** Loads a bundle's logic script into the engine's script engine, off the main thread. */
public final class NsrPreloader {
    private NsrPreloader() {
    }

    /** A bundle without a logic file, or an engine whose script engine is not made yet, loads nothing. */
    public static void preload(NsrHost host, EngineConfig config, String logicFilePath) {
        if (TextUtils.isEmpty(logicFilePath)) {
            return;
        }
        ScriptEngine scriptEngine = config.getEngineFactory().getScriptEngine();
        if (scriptEngine == null) {
            return;
        }
        BackgroundExecutor.getInstance().post(() -> {
            try {
                new ScriptFileLoadTask(logicFilePath, scriptEngine, null).call();
            } catch (Exception e) {
                Logger2.error("preload logic failed: " + logicFilePath, e);
            }
        });
    }
}
