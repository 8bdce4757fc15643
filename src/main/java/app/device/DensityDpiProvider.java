/*
 * Supplies the screen density in dpi as a decimal string, read from the display metrics of the
 * current application's resources. If PatchProxy supplies a result under the DeviceInfoProvider
 * hook, that result is returned instead.
 */
package app.device;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnvironment;

import app.display.DimenUtil;

import kotlin.jvm.functions.Function0;

public final class DensityDpiProvider implements Function0 {
    public final static DensityDpiProvider INSTANCE = new DensityDpiProvider();

    @Override
    public final Object invoke() {
        Object applyWithListener = PatchProxy.applyWithListener(null, DeviceInfoProvider.class, "97");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        Application application = AppEnvironment.application;
        Resources resources;
        DisplayMetrics metrics = (application == null || (resources = application.getResources()) == null)
                ? null : DimenUtil.getDisplayMetrics(resources);
        // A missing application, resources object or metrics object gives 0, so the result is "0"
        // and never empty; a density of 440 gives "440".
        int densityDpi = (metrics == null) ? 0 : metrics.densityDpi;
        String value = "" + densityDpi;
        PatchProxy.onMethodExit(DeviceInfoProvider.class, "97");
        return value;
    }
}
