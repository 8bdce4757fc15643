package app.nsr.core;

import androidx.annotation.NonNull;

import app.script.ScriptEngine;

/**
 * The NSR engine's global config, installed once into app.nsr.engine.NsrConfigHolder: it names the
 * factory of the script engine that runs the templates' scripts.
 */
public final class NsrConfig {
    @NonNull
    public final ScriptEngineFactory scriptEngineFactory;

    public NsrConfig(@NonNull ScriptEngineFactory scriptEngineFactory) {
        this.scriptEngineFactory = scriptEngineFactory;
    }

    /** Makes a new script engine. */
    public interface ScriptEngineFactory {
        @NonNull
        ScriptEngine create();
    }
}
