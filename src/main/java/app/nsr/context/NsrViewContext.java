/*
 * Bundles the three objects that one NSR view's creation needs: its template view manager, its
 * timing profiler and the profiled script engine it runs on. Callers can pass them around as one
 * value. Each field is final and set once by the constructor, and each getter only returns its
 * field.
 */
package app.nsr.context;

import app.nsr.TemplateViewManager;
import app.script.ProfiledScriptEngine;
import app.template.timing.ViewProfiler;

/** One NSR view being created: its manager, its profiler and the script engine it runs on. */
public class NsrViewContext {
    public final TemplateViewManager viewManager;
    public final ViewProfiler profiler;
    public final ProfiledScriptEngine scriptEngine;

    public NsrViewContext(TemplateViewManager viewManager, ViewProfiler profiler, ProfiledScriptEngine scriptEngine) {
        this.viewManager = viewManager;
        this.profiler = profiler;
        this.scriptEngine = scriptEngine;
    }

    public TemplateViewManager getViewManager() {
        return viewManager;
    }

    public ViewProfiler getProfiler() {
        return profiler;
    }

    public ProfiledScriptEngine getScriptEngine() {
        return scriptEngine;
    }
}
