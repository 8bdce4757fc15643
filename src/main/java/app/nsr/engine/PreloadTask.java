/*
 * Runnable that makes sure a bundle's template is loaded. A ready cache entry is reported at once;
 * otherwise the template is loaded with a new profiler and script engine, and the preload
 * consumers report the outcome.
 */
package app.nsr.engine;

import app.nsr.config.EngineConfig;
import app.nsr.view2.NsrCacheEntry;
import app.nsr.view2.NsrTemplateCache;
import app.nsr.view2.TemplateLoader;

import app.script.ProfiledScriptEngine;

import app.template.timing.ViewProfiler;

import java.util.HashMap;

public final class PreloadTask implements Runnable {
    public final NsrEngine engine;
    public final NsrEngine.ResultCallback callback;

    @Override
    public final void run() {
        NsrEngine engine;
        NsrEngine.ResultCallback callback;
        engine = this.engine;
        callback = this.callback;
        NsrCacheEntry cacheEntry = NsrTemplateCache.get(engine.bundle);
        HashMap map = new HashMap();
        // On this fast path the map holds only "result" set to true, with no "viewProfiler" key.
        if (cacheEntry != null && cacheEntry.isReady()) {
            map.put("result", true);
            callback.onResult(map);
            return;
        }

        ViewProfiler viewProfiler = new ViewProfiler(engine.bundle);
        EngineConfig viewManager = engine.viewManager;
        // The script engine is created with a null cache entry, because this path runs only when
        // no ready entry exists.
        ProfiledScriptEngine scriptEngine =
                viewManager.getEngineFactory().createContext(null, viewManager, viewProfiler);
        (TemplateLoader.instance)
                .loadTemplate(engine.bundle, scriptEngine, viewProfiler)
                .subscribe(new PreloadSuccessConsumer(engine, map, viewProfiler, callback),
                        new PreloadFailureConsumer(engine, map, viewProfiler, callback));
    }

    public PreloadTask(NsrEngine engine, NsrEngine.ResultCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }
}
