/*
 * Exposes feature switches read from AB test settings, each of which PatchProxy can override.
 */
package app.home3;

import kotlin.jvm.JvmStatic;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

public final class FeatureSwitches {
    @NotNull
    public static final FeatureSwitches INSTANCE = new FeatureSwitches();

    @JvmStatic
    public static final boolean isAndroid360TabEnabled() {
        Object apply = PatchProxy.apply(null, FeatureSwitches.class, "1");
        // PatchProxyResult.class means there is no override, and any other result is taken as the
        // Boolean answer; otherwise the Android_360_tab switch is read.
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return com.kwai.framework.abtest.AbTestSwitch.getBoolean("Android_360_tab");
    }
}
