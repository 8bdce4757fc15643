/*
 * Produces a Single that yields an NsrCacheEntry for a bundle by combining its UI template with
 * its loaded script. A ready cache entry is returned directly. Otherwise the UI template comes
 * from a partial cache entry or from TemplateLoadTask, the script comes from ScriptFileLoadTask,
 * and Single.zip joins them into a new entry that is stored in NsrTemplateCache. Since the loads
 * are built with Single.fromCallable, no file is read until the returned Single is subscribed.
 */
package app.nsr.view2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.config.exp.ObservableExtKt;
import app.nsr.engine.NsrBundle;
import app.script.ScriptEngine;
import app.template.timing.ViewProfiler;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TemplateLoader {
    public static final TemplateLoader instance = new TemplateLoader();

    @NotNull
    public final Single<NsrCacheEntry> loadTemplate(@NotNull NsrBundle nsrBundle, @NotNull final ScriptEngine scriptEngine, @Nullable ViewProfiler viewProfiler) {
        Object proxyResult = PatchProxy.applyThreeRefs(nsrBundle, scriptEngine, viewProfiler, this, TemplateLoader.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (Single<NsrCacheEntry>) proxyResult;
        }
        Intrinsics.checkNotNullParameter(nsrBundle, "nsrBundle");
        Intrinsics.checkNotNullParameter(scriptEngine, "scriptEngine");
        NsrCacheEntry cache = NsrTemplateCache.get(nsrBundle);

        // Only a ready entry short-circuits; an entry that is not ready still has its script
        // loaded again below.
        if (cache != null && cache.isReady()) {
            Single<NsrCacheEntry> just = Single.just(cache);
            Intrinsics.checkNotNullExpressionValue(just, "Single.just(templateOutput)");
            return just;
        }
        Single<TemplateList> uiLoad;
        Single<Boolean> transformed;
        // A cached entry that is not ready already holds its UI template, so only the script side
        // is redone.
        if (cache != null) {
            uiLoad = Single.just(cache.getUiTemplate());
            Intrinsics.checkNotNullExpressionValue(uiLoad, "Single.just(templateOutput.uiTemplate)");
        } else {
            ViewTemplateLoader $this$loadTemplate$iv = ViewTemplateLoader.instance;
            String uiTemplateFilePath$iv = nsrBundle.uiTemplateFilePath;
            Object uiProxyResult = PatchProxy.applyTwoRefs(uiTemplateFilePath$iv, viewProfiler, $this$loadTemplate$iv, ViewTemplateLoader.class, "1");
            if (uiProxyResult != PatchProxyResult.class) {
                uiLoad = (Single) uiProxyResult;
            } else {
                Intrinsics.checkNotNullParameter(uiTemplateFilePath$iv, "uiTemplateFilePath");
                // Deferred load of the UI template file, subscribed through the work-thread helper
                // in ObservableExtKt.
                Single<TemplateList> build$iv = Single.fromCallable(new TemplateLoadTask(uiTemplateFilePath$iv, viewProfiler));
                Intrinsics.checkNotNullExpressionValue(build$iv, "Single.fromCallable {\n  \u2026Path, viewProfiler)\n    }");
                uiLoad = ObservableExtKt.subscribeOnWorkThread$default(build$iv, null, 1, null);
            }
        }
        {
            ScriptCompiler $this$loadTemplate$iv2 = ScriptCompiler.instance;
            String scriptTemplateFilePath$iv = nsrBundle.scriptTemplateFilePath;
            Object scriptProxyResult = PatchProxy.applyThreeRefs(scriptTemplateFilePath$iv, scriptEngine, viewProfiler, $this$loadTemplate$iv2, ScriptCompiler.class, "1");
            if (scriptProxyResult != PatchProxyResult.class) {
                transformed = (Single) scriptProxyResult;
            } else {
                Intrinsics.checkNotNullParameter(scriptEngine, "scriptEngine");
                // A bundle without a script path counts as loaded at once, so zip can proceed with
                // the UI template alone.
                if (scriptTemplateFilePath$iv == null) {
                    transformed = Single.just(Boolean.TRUE);
                    Intrinsics.checkNotNullExpressionValue(transformed, "Single.just(true)");
                } else {
                    Single<Boolean> transform;
                    {
                        Single<Boolean> build$iv2 = Single.fromCallable(new ScriptFileLoadTask(scriptTemplateFilePath$iv, scriptEngine, viewProfiler));
                        Intrinsics.checkNotNullExpressionValue(build$iv2, "Single.fromCallable {\n  \u2026gine, viewProfiler)\n    }");
                        transform = ObservableExtKt.subscribeOnWorkThread$default(build$iv2, null, 1, null);
                    }
                    transformed = transform;
                }
            }
        }
        final NsrBundle nsrBundle2 = nsrBundle;
        BiFunction<TemplateList, Boolean, NsrCacheEntry> transformed2 = new BiFunction<TemplateList, Boolean, NsrCacheEntry>() {
            @Override
            public final NsrCacheEntry apply(TemplateList templates, @NotNull Boolean i) {
                NsrCacheEntry entry;
                Object result = PatchProxy.applyTwoRefs(templates, i, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (NsrCacheEntry) result;
                }
                Intrinsics.checkNotNullParameter(templates, "templates");
                Intrinsics.checkNotNullParameter(i, "<anonymous parameter 1>");
                entry = new NsrCacheEntry(templates, scriptEngine);
                // Each successful load replaces this bundle's cache entry, so a later call can
                // return it directly if it reports ready.
                NsrTemplateCache.put(nsrBundle2, entry);
                return entry;
            }
        };
        // zip subscribes to both sources, so the UI and script loads can overlap.
        Single<NsrCacheEntry> build$iv3 = Single.zip(uiLoad, transformed, transformed2);
        Intrinsics.checkNotNullExpressionValue(build$iv3, "Single.zip(uiLoad, scrip\u2026Bundle, it)\n      }\n    }");
        return build$iv3;
    }
}
