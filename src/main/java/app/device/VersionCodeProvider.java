/*
 * Returns the app's version code as a decimal string, taken from ActivityUtils.getVersionCode on
 * the current application, unless PatchProxy supplies a result under the DeviceInfoProvider hook.
 */
package app.device;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.ui.ActivityUtils;

import env.AppEnvironment;

import kotlin.jvm.functions.Function0;

public final class VersionCodeProvider implements Function0 {
    public final static VersionCodeProvider INSTANCE = new VersionCodeProvider();

    @Override
    public final Object invoke() {
        Object applyWithListener = PatchProxy.applyWithListener(null, DeviceInfoProvider.class, "96");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        // The empty-string concatenation turns the number into its decimal text, so a version code
        // of 1234 becomes "1234".
        String value = "" + ActivityUtils.getVersionCode(AppEnvironment.application);
        PatchProxy.onMethodExit(DeviceInfoProvider.class, "96");
        return value;
    }
}
