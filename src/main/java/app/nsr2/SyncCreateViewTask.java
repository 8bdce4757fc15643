/*
 * Builds a template view synchronously. It loads the UI templates for the engine's bundle,
 * compiles the script and caches both, then creates the view from that cache and passes the result
 * to the template view, or null on any failure. Each step has its own PatchProxy point, and a
 * result other than the PatchProxyResult.class sentinel replaces that step. Order matters: the
 * cache entry must be stored before the lookup that creates the view.
 */
package app.nsr2;

import android.os.Bundle;
import android.view.View;

import app.nsr.config.EngineConfig;
import app.nsr.context.NsrViewContext;
import app.nsr.engine.NsrBundle;
import app.nsr.engine.NsrEngine;
import app.nsr.engine.NsrHost;
import logging.Logger2;
import app.nsr.preload.NsrPreloader;
import app.nsr.view2.NsrCacheEntry;
import app.nsr.view2.NsrTemplateCache;
import app.nsr.view2.ScriptCompiler;
import app.nsr.view2.TemplateList;
import app.nsr.view2.TemplateLoader;
import app.nsr.view2.ViewTemplateLoader;
import app.script.ProfiledScriptEngine;
import app.template.timing.ViewProfiler;
import util.FeatureUtil;
import com.facebook.react.views.nsr.uimanager.NsrTemplateView;
import com.kwai.nsr.view.NsrViewStep;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class SyncCreateViewTask implements Runnable {
    public final NsrTemplateView.NsrCallback task;
    public final String scriptCode;

    public SyncCreateViewTask(NsrTemplateView.NsrCallback task, String scriptCode) {
        this.task = task;
        this.scriptCode = scriptCode;
    }

    @Override public final void run() {
        final NsrTemplateView.NsrCallback callback = task;
        String scriptCode = this.scriptCode;

        // This call is outside the try block, so an exception here is not caught and
        // onCreateViewSuccess is never reached.
        callback.templateView.prepareNsrStart();
        View resultView = null;

        final NsrTemplateView templateView = callback.templateView;
        final NsrEngine engine = templateView.nsrEngine;
        final String componentName = templateView.componentName;
        final String viewParams = callback.uiTemplate;
        // Pending data is taken once and the same value is reused for session creation and view
        // creation.
        final String pendingData = templateView.takePendingData();
        final Bundle launchOptions = templateView.launchOptions;

        Object patchResult;
        try {
        // A patched NsrEngine method returns the view directly; the PatchProxyResult.class
        // sentinel means no patch handled it.
        if (PatchProxy.isSupport(NsrEngine.class) && (patchResult = PatchProxy.apply(new Object[]{componentName, viewParams, scriptCode, null, pendingData, launchOptions}, engine, NsrEngine.class, "4")) != PatchProxyResult.class) {
            resultView = (View) patchResult;
        } else {
            ViewProfiler profiler = new ViewProfiler(engine.bundle);
            // A new profiler and script context are made on each run, so loading timings are
            // recorded per call.
            ProfiledScriptEngine scriptEngine = engine.viewManager.getEngineFactory().createContext(null, engine.viewManager, profiler);
            TemplateLoader templateLoader = TemplateLoader.instance;
            NsrBundle bundle = engine.bundle;
            // Deserialize the UI templates, run the script and cache both for this bundle
            if (!PatchProxy.isSupport(TemplateLoader.class) || PatchProxy.apply(new Object[]{bundle, scriptEngine, profiler, viewParams, scriptCode}, templateLoader, TemplateLoader.class, "2") == PatchProxyResult.class) {
                ViewTemplateLoader viewTemplateLoader = ViewTemplateLoader.instance;
                Object templatesResult = PatchProxy.applyTwoRefs(viewParams, profiler, viewTemplateLoader, ViewTemplateLoader.class, "3");
                TemplateList templates;
                if (templatesResult != PatchProxyResult.class) {
                    templates = (TemplateList) templatesResult;
                } else {
                    profiler.record(NsrViewStep.UI_TEMPLATE_DATA_DESERIALIZE_START);
                    // The two profiler records around this parse measure only template
                    // deserialization.
                    templates = ViewTemplateLoader.parser.fromJson(viewParams, TemplateList.class);
                    profiler.record(NsrViewStep.UI_TEMPLATE_DATA_DESERIALIZE_END);
                }
                ScriptCompiler scriptCompiler = ScriptCompiler.instance;
                if (!PatchProxy.applyVoidThreeRefs(scriptCode, scriptEngine, profiler, scriptCompiler, ScriptCompiler.class, "3")) {
                    // A null script skips compilation, but the templates are still cached together
                    // with the script engine.
                    if (scriptCode != null) {
                        scriptCompiler.compileScript(scriptCode, scriptEngine, profiler);
                    }
                }
                // Stored here so the NsrTemplateCache.get lookup below finds an entry for the same
                // bundle.
                NsrTemplateCache.put(bundle, new NsrCacheEntry(templates, scriptEngine));
            }
            NsrHost host = engine.host;
            EngineConfig engineConfig = engine.viewManager;
            // The preloader patch point is invoked and its result discarded; the real preload
            // happens below only when the cache entry is ready.
            PatchProxy.applyVoidThreeRefs(host, engineConfig, null, null, NsrPreloader.class, "3");
            Object createResult = PatchProxy.applyThreeRefs(componentName, pendingData, launchOptions, engine, NsrEngine.class, "5");
            if (createResult != PatchProxyResult.class) {
                resultView = (View) createResult;
            } else {
                ViewProfiler createProfiler = new ViewProfiler(engine.bundle);
                createProfiler.record(NsrViewStep.NSR_START);
                Logger2.debug("syncCreateView with template: " + engine.bundle);
                FeatureUtil.checkThread();
                NsrCacheEntry cacheEntry = NsrTemplateCache.get(engine.bundle);
                // A missing entry, or one that is not ready, yields a null view rather than an
                // exception.
                if (cacheEntry != null && cacheEntry.isReady()) {
                    NsrPreloader.preload(engine.host, engine.viewManager, engine.bundle.getLogicFilePath());
                    NsrViewContext viewContext = engine.createViewSession(cacheEntry, createProfiler, componentName, pendingData);
                    // Failures during view creation are caught here and give null; the outer catch
                    // covers failures in the loading steps above.
                    try {
                        resultView = engine.createViewInner(componentName, pendingData, launchOptions, cacheEntry, viewContext);
                    } catch (Exception e) {
                        Logger2.error("syncCreateView failed! ", e);
                        resultView = null;
                    }
                } else {
                    Logger2.debug("can't find template cache or engine is unusable!");
                    resultView = null;
                }
            }
        }
        } catch (Exception e) {
            Logger2.error("syncCreateView failed! ", e);
            resultView = null;
        }

        // This callback receives null on every caught failure path, so the template view must
        // handle a null view.
        callback.templateView.onCreateViewSuccess(resultView);

    }
}
