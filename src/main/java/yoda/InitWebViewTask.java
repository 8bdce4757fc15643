/*
 * Runnable that initializes the web view engine for the given application and then installs a
 * WebViewInfoProvider, bound to the init module, as KsWebViewHelper's core provider. Each stage
 * runs only when its PatchProxy call returns false, and a true result skips the rest of that
 * branch.
 */
package yoda;

import android.app.Application;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;
import com.velbeno.gifshow.webview.yoda.utils.YodaUtils;

import webutils.Logger2;
import app.webview.helper.KsWebViewHelper;

public final class InitWebViewTask implements Runnable {
    public final YodaInitModule initModule;
    public final Application application;

    public InitWebViewTask(YodaInitModule yodaInitModule, Application application) {
        this.initModule = yodaInitModule;
        this.application = application;
    }

    @Override
    public final void run() {
        YodaInitModule module = initModule;
        Application app = application;
        // When this PatchProxy call returns true, neither the engine nor the provider is set up.
        if (!PatchProxy.applyVoidObjectBoolean(YodaInitModule.class, "8", module, app, false)) {
            YodaUtils.initWebViewEngine(app, false);
            WebViewInfoProvider provider = new WebViewInfoProvider(module);
            // Register the web view info provider with KsWebViewHelper
            if (!PatchProxy.applyVoidOneRefs(provider, null, KsWebViewHelper.class, "1")) {
                KsWebViewHelper.Companion companion = KsWebViewHelper.companion;
                // Assigning the static coreProvider replaces any provider installed earlier, so
                // running the task twice leaves the second provider in place.
                if (!PatchProxy.applyVoidOneRefs(provider, companion, KsWebViewHelper.Companion.class, "1")) {
                    Logger2.log("KsWebViewHelper", "initWebViewInfoProvider");
                    KsWebViewHelper.coreProvider = provider;
                }
            }
        }
    }

}
