/*
 * Keeps devtools in step with one hub's React lifecycle. When a context goes away, the inspectors
 * for its bundle are cleared; when a catalyst instance appears, a devtools script may be loaded
 * into it. Both devtools calls go through DevToolsBridge by class and method name, and failures
 * are logged instead of reaching the caller. Each of the two handlers first checks PatchProxy for
 * this listener and then for the hub, and does nothing more when either check reports the call
 * handled.
 */
package app.krn.react;

import listener.ReactListenerAdapter;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.kwai.robust.PatchProxy;

import krnlog.KrnLogger;

import reflection.DevToolsBridge;

import page.PageContext;
import page.ReactInstanceProvider;

import debug.KrnDebugConfig;

import app.rn.bridge.BundleManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * onReactContextDestroyed removes devtools JS inspectors for a bundle, and onCatalystInstanceCreated loads a devtools bundle into the given
 * CatalystInstance; the other callbacks defer to ReactListenerAdapter.
 */
public final class DevtoolsLifecycleListener implements ReactInstanceManager.ReactInstanceEventListener {

    /**
     * Hub used only as the target of the second PatchProxy check in both devtools handlers;
     * nothing else is read from it.
     */
    public final KrnHub host;

    public DevtoolsLifecycleListener(KrnHub krn) {
        host = krn;
    }

    @Override
    public void onReactContextInitialized(@Nullable ReactContext reactContext) {
    }

    @Override
    public void onReactContextCreated(ReactContext reactContext) {
        ReactListenerAdapter.onContextCreated(this, reactContext);
    }

    @Override
    public void onReactContextCreateFailed(ReactInstanceManager reactInstanceManager, Throwable error) {
        ReactListenerAdapter.onError(this, reactInstanceManager, error);
    }

    @Override
    public void onCatalystInstanceDestroyed(ReactContext reactContext, CatalystInstance catalystInstance) {
        ReactListenerAdapter.onCatalystInstanceDestroyed(this, reactContext, catalystInstance);
    }

    @Override
    public void onReactContextDestroyed(@NotNull ReactContext reactContext) {
        if (!PatchProxy.applyVoidOneRefs(reactContext, this, DevtoolsLifecycleListener.class, "2")) {
            Intrinsics.checkNotNullParameter(reactContext, "context");
            // With no page context or no bundle id, there is nothing to clear, so the method
            // returns without logging.
            PageContext resolve = ReactInstanceProvider.getPageContext(reactContext);
            if (resolve != null) {
                String bundleId = resolve.getBundleId();
                if (bundleId != null) {
                    KrnHub krnHub = this.host;
                    // An empty bundle id is skipped too, so removeJsInspectors only ever gets a
                    // non-empty id.
                    if (!PatchProxy.applyVoidOneRefs(bundleId, krnHub, KrnHub.class, "3") && bundleId.length() != 0) {
                        // the devtools loader is only reachable by reflection
                        try {
                            DevToolsBridge.invokeStatic("com.kuaishou.krn.debug.devtools.v4.KdsDevtoolsBundleLoader", "removeJsInspectors", bundleId);
                        } catch (Exception e) {
                            KrnLogger.logError("KdsDevtools removeJsInspectors: failed for " + e.getLocalizedMessage(), e);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCatalystInstanceCreated(@NotNull CatalystInstance catalystInstance) {
        if (!PatchProxy.applyVoidOneRefs(catalystInstance, this, DevtoolsLifecycleListener.class, "1")) {
            Intrinsics.checkNotNullParameter(catalystInstance, "catalystInstance");
            KrnHub krnHub = this.host;
            if (!PatchProxy.applyVoidOneRefs(catalystInstance, krnHub, KrnHub.class, "4")) {
                // Stays null when devtools are disabled or the reflective call fails, which leads
                // to the info log below instead of a script load.
                String bundlePath = null;
                try {
                    if (KrnDebugConfig.getInstance().isDevtoolsEnabled()) {
                        // The loader gets the app's assets and files directory and returns the
                        // path of the script to load, cast to String.
                        bundlePath = (String) DevToolsBridge.invokeStatic("com.kuaishou.krn.debug.devtools.v4.KdsDevtoolsBundleLoader",
                                "loadDevtoolsBundle", BundleManager.getContext().getAssets(), BundleManager.getContext().getFilesDir());
                    }
                } catch (Throwable e) {
                    // The catch takes Throwable, so Errors raised during the reflective call are
                    // logged here as well, and instance creation is not interrupted.
                    KrnLogger.logError("KdsDevtools loadDevtoolsJsBundle: failed for " + e.getLocalizedMessage(), e);
                }
                if (bundlePath == null || bundlePath.length() == 0) {
                    KrnLogger.logInfo("KdsDevtools loadDevtoolsJsBundle: devtoolsBundle file path is null or empty");
                } else {
                    // Loads the devtools script from that file into this catalyst instance, with
                    // an empty string as its source URL.
                    catalystInstance.loadScriptFromFile(bundlePath, "", false);
                }
            }
        }
    }
}
