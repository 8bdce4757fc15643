package app.nsr.view2;

import com.kwai.nsr.script.ScriptEngineState;

import app.script.ScriptEngine;

/**
 * A bundle's loaded NSR templates: its UI templates and the script engine its script was compiled
 * into.
 */
public class NsrCacheEntry {
    public final TemplateList uiTemplate;
    public final ScriptEngine scriptEngine;

    public NsrCacheEntry(TemplateList uiTemplate, ScriptEngine scriptEngine) {
        this.uiTemplate = uiTemplate;
        this.scriptEngine = scriptEngine;
    }

    public TemplateList getUiTemplate() {
        return uiTemplate;
    }

    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    /** Its script engine, with the template script in it, may serve a new engine while not destroyed. */
    public boolean canReuse() {
        return scriptEngine.getState() != ScriptEngineState.DESTROY;
    }

    /** Ready while its script engine has not been destroyed: then nothing needs loading again. */
    public boolean isReady() {
        return uiTemplate != null && scriptEngine.getState() != ScriptEngineState.DESTROY;
    }
}
