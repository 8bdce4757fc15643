/*
 * Opens a bundled fallback configuration file from the application's assets, choosing the debug
 * variant when AppContextHolder.debugMode is set.
 */
package app.webview3;

import android.app.Application;

import app.util.function.ValueSupplier;

import appconfig.AppContextHolder;

import com.kwai.plugin.dva.split.SplitAssetHelper;

import java.io.IOException;
import java.io.InputStream;

public final class FallbackConfigSupplier implements ValueSupplier {
    public final Application application;

    public FallbackConfigSupplier(Application paramApplication) {
        this.application = paramApplication;
    }

    @Override
    public final Object get() {
        Application application = this.application;
        InputStream inputStream1 = null;
        try {
            if (AppContextHolder.debugMode) {
                inputStream1 = SplitAssetHelper.open(application.getApplicationContext().getAssets(), "fallback/yoda_appconfig_debug.json");
            } else {
                inputStream1 = SplitAssetHelper.open(application.getApplicationContext().getAssets(), "fallback/yoda_appconfig.json");
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
        return inputStream1;
    }
}
