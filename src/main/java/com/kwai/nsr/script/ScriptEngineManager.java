/*
 * Keeps a single ScriptEngine per manager and hands out ProfiledScriptEngine wrappers around it,
 * each reporting to the ViewProfiler given on that call. The first createContext call obtains the
 * engine, either from a reusable cache entry or from the factory in the NSR config. It then
 * registers the native globals and module bindings through registerGlobals and records the start
 * and end profiler steps. Later calls only wrap the engine already held, and getScriptEngine
 * returns whatever engine createContext stored.
 */
package com.kwai.nsr.script;

import com.kwai.nsr.view.NsrViewStep;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.nsr.engine.NsrConfigHolder;
import app.nsr.engine.NsrHost;

import app.nsr.config.EngineConfig;

import app.nsr.core.NsrConfig;

import app.nsr.view2.NsrCacheEntry;

import app.template.timing.ViewProfiler;

import app.script.ProfiledScriptEngine;
import app.script.ScriptEngine;

import vw1.EventModule;
import vw1.TimerModule;
import nsrmodule.UiManagerModule;

import logic.LogicEngine;

import binding.AddViewByKeyFunction;
import binding.AddViewFunction;
import binding.AppVersionProvider;
import binding.BatchCompleteFunction;
import binding.BridgeAsyncInvoke;
import binding.BridgeInvoke;
import binding.ConsoleLog;
import binding.DataProvider;
import binding.EventAdder;
import binding.EventRemover;
import binding.EventSender;
import binding.FirstScreenFunction;
import binding.GlobalBindings;
import binding.InitParamsProvider;
import binding.IsDarkProvider;
import binding.KeyGetter;
import binding.LogicCallFunction;
import binding.LogicSyncCallFunction;
import binding.LoopIndexProvider;
import binding.PixelRatioProvider;
import binding.PlatformProvider;
import binding.RemoveViewByKeyFunction;
import binding.RemoveViewFunction;
import binding.RenderFunction;
import binding.ScreenHeightProvider;
import binding.ScreenWidthProvider;
import binding.SetTimeoutFunction;
import binding.StatusBarHeightProvider;
import binding.UpdateViewByKeyFunction;
import binding.UpdateViewFunction;

public final class ScriptEngineManager {
    /**
     * Filled only by createContext while it is still null, and reused by every later call.
     */
    public ScriptEngine mScriptEngine;

    @NotNull
    public final ScriptEngine getScriptEngine() {
        Object apply = PatchProxy.apply(this, ScriptEngineManager.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ScriptEngine) apply;
        }
        return this.mScriptEngine;
    }

    // Exposes the native globals and the engine modules to scripts running in the engine.
    public final void registerGlobals(ProfiledScriptEngine profiledScriptEngine, EngineConfig nsrEngineContext) {
        if (PatchProxy.applyVoidTwoRefs(profiledScriptEngine, nsrEngineContext, this, ScriptEngineManager.class, "4")) {
            return;
        }
        // When PatchProxy takes over this GlobalBindings step, none of the bindings are
        // registered. Each group below has its own such check and can be skipped on its own.
        if (!PatchProxy.applyVoidTwoRefs(profiledScriptEngine, nsrEngineContext, null, GlobalBindings.class, "1")) {
            NsrHost host = nsrEngineContext.host;
            // Device and app values go under the Global namespace, each backed by a shared
            // singleton provider.
            profiledScriptEngine.registerFunction("Global", "screenWidth", ScreenWidthProvider.INSTANCE);
            profiledScriptEngine.registerFunction("Global", "screenHeight", ScreenHeightProvider.INSTANCE);
            profiledScriptEngine.registerFunction("Global", "pixelRatio", PixelRatioProvider.INSTANCE);
            profiledScriptEngine.registerFunction("Global", "statusBarHeight", StatusBarHeightProvider.INSTANCE);
            profiledScriptEngine.registerFunction("Global", "platform", PlatformProvider.INSTANCE);
            profiledScriptEngine.registerFunction("Global", "isDark", IsDarkProvider.INSTANCE);
            profiledScriptEngine.registerFunction("Global", "appVersion", AppVersionProvider.INSTANCE);
            if (!PatchProxy.applyVoidOneRefs(profiledScriptEngine, null, GlobalBindings.class, "2")) {
                profiledScriptEngine.registerFunction("console", "log", ConsoleLog.INSTANCE);
            }
            if (!PatchProxy.applyVoidTwoRefs(profiledScriptEngine, nsrEngineContext, null, GlobalBindings.class, "5")) {
                // Modules are fetched by name from the engine config and cast to the type the
                // binding needs.
                TimerModule timerModule = (TimerModule) nsrEngineContext.getModule("Timer");
                profiledScriptEngine.registerFunction("Timer", "setTimeout", new SetTimeoutFunction(timerModule));
            }
            if (!PatchProxy.applyVoidTwoRefs(host, profiledScriptEngine, null, GlobalBindings.class, "3")) {
                // Both Bridge functions are built around the host taken from the config.
                profiledScriptEngine.registerFunction("Bridge", "invoke", new BridgeInvoke(host));
                profiledScriptEngine.registerFunction("Bridge", "asyncInvoke", new BridgeAsyncInvoke(host));
            }
            if (!PatchProxy.applyVoidOneRefs(profiledScriptEngine, null, GlobalBindings.class, "4")) {
                profiledScriptEngine.registerFunction("KSwitch", "getKey", KeyGetter.INSTANCE);
            }
            // These three Global functions are registered with no separate check, and each holds
            // the engine config.
            profiledScriptEngine.registerFunction("Global", "getInitParams", new InitParamsProvider(nsrEngineContext));
            profiledScriptEngine.registerFunction("Global", "data", new DataProvider(nsrEngineContext));
            profiledScriptEngine.registerFunction("Global", "loopIndexArray", new LoopIndexProvider(nsrEngineContext));
            if (!PatchProxy.applyVoidTwoRefs(profiledScriptEngine, nsrEngineContext, null, GlobalBindings.class, "6")) {
                EventModule eventModule = (EventModule) nsrEngineContext.getModule("EventDispatcher");
                profiledScriptEngine.registerFunction("EventDispatcher", "addEventListener", new EventAdder(eventModule));
                profiledScriptEngine.registerFunction("EventDispatcher", "removeEventListener", new EventRemover(eventModule));
                profiledScriptEngine.registerFunction("EventDispatcher", "sendEvent", new EventSender(eventModule));
            }
            if (!PatchProxy.applyVoidTwoRefs(profiledScriptEngine, nsrEngineContext, null, GlobalBindings.class, "7")) {
                UiManagerModule uiManagerModule = (UiManagerModule) nsrEngineContext.getModule("UIManager");
                // createView and invoke forward straight to the module through a lambda and a
                // method reference; the other UIManager entries wrap the module in function
                // objects.
                profiledScriptEngine.registerFunction("UIManager", "createView", params -> uiManagerModule.createView(params));
                profiledScriptEngine.registerFunction("UIManager", "addView", new AddViewFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "addViewByKey", new AddViewByKeyFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "updateView", new UpdateViewFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "updateViewByKey", new UpdateViewByKeyFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "removeView", new RemoveViewFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "removeViewByKey", new RemoveViewByKeyFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "render", new RenderFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "onBatchComplete", new BatchCompleteFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "onFirstScreen", new FirstScreenFunction(uiManagerModule));
                profiledScriptEngine.registerFunction("UIManager", "invoke", uiManagerModule::invoke);
            }
            if (!PatchProxy.applyVoidTwoRefs(profiledScriptEngine, nsrEngineContext, null, GlobalBindings.class, "8")) {
                LogicEngine logicEngine = (LogicEngine) nsrEngineContext.getModule("LogicEngine");
                profiledScriptEngine.registerFunction("LogicEngine", "call", new LogicCallFunction(logicEngine));
                profiledScriptEngine.registerFunction("LogicEngine", "syncCall", new LogicSyncCallFunction(logicEngine));
            }
            // The host receives the engine only after every binding above is in place.
            host.onNativeEvent(profiledScriptEngine);
        }
    }

    /**
     * Synchronized so two threads calling at once cannot both see a null engine and create two.
     * Every call returns a new wrapper, but only the call that fills mScriptEngine registers the
     * globals and records the create steps.
     */
    @NotNull
    public final synchronized ProfiledScriptEngine createContext(@Nullable NsrCacheEntry nsrCacheEntry, @NotNull EngineConfig nsrEngineContext, @NotNull ViewProfiler viewProfiler) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(nsrCacheEntry, nsrEngineContext, viewProfiler, this, ScriptEngineManager.class, "3");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (ProfiledScriptEngine) applyThreeRefs;
        }
        if (this.mScriptEngine == null) {
            viewProfiler.record(NsrViewStep.SCRIPT_TEMPLATE_ENGINE_CREATE_START);
            // Reuse the engine held by the cache entry when it allows it, otherwise create a new one.
            if ((nsrCacheEntry != null ? nsrCacheEntry.getScriptEngine() : null) != null && nsrCacheEntry.canReuse()) {
                // The cache entry's engine is taken only when it is non-null and canReuse returns
                // true; a null entry goes straight to the factory.
                this.mScriptEngine = nsrCacheEntry.getScriptEngine();
            } else {
                NsrConfigHolder configHolder = NsrConfigHolder.INSTANCE;
                // The NSR config comes from the lazy holder unless PatchProxy supplies it.
                Object apply = PatchProxy.apply(configHolder, NsrConfigHolder.class, "1");
                NsrConfig nsrConfig = (NsrConfig) (apply == PatchProxyResult.class ? NsrConfigHolder.configLazy.getValue() : apply);
                this.mScriptEngine = nsrConfig.scriptEngineFactory.create();
            }
            ScriptEngine scriptEngine = this.mScriptEngine;
            ProfiledScriptEngine profiledScriptEngine = new ProfiledScriptEngine(scriptEngine, viewProfiler);
            // Registration runs before the end step is recorded, so its time falls inside the
            // measured create span.
            registerGlobals(profiledScriptEngine, nsrEngineContext);
            viewProfiler.record(NsrViewStep.SCRIPT_TEMPLATE_ENGINE_CREATE_END);
            return profiledScriptEngine;
        }
        // Later calls wrap the same engine with this caller's profiler and skip registration.
        ScriptEngine scriptEngine2 = this.mScriptEngine;
        return new ProfiledScriptEngine(scriptEngine2, viewProfiler);
    }
}
