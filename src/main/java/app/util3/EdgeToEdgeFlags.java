/*
 * Decides whether edge-to-edge layout is on. The lazy value runs the support check on first read
 * and then keeps that result. In test channels a locally set edge mode can force the feature on or
 * off; otherwise the remote switch decides. Devices below Android 10 (API Q) always get false.
 */
package app.util3;

import android.os.Build;

import app.config.EdgeModeConfig;
import env.AppEnvironment;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

public final class EdgeToEdgeFlags {
    public static boolean edgeToEdgeOverride;
    @NotNull
    public static final EdgeToEdgeFlags instance = new EdgeToEdgeFlags();
    @NotNull
    public static final Lazy<Boolean> lazyEnabled = LazyKt.lazy(EdgeToEdgeFlags::checkEdgeToEdgeSupport);

    @JvmName(name = "enableEdge2Edge")
    public static final boolean isEdgeToEdgeEnabled() {
        // Later changes to the switch or the edge mode are not seen once the first read has
        // happened.
        return lazyEnabled.getValue();
    }

    public static final boolean checkEdgeToEdgeSupport() {
        if (AppEnvironment.get().isTestChannel()) {
            // Mode 1 forces on and mode 2 forces off. Any other value defers to the
            // enableEdge2Edge switch, which defaults to false.
            int edgeMode = EdgeModeConfig.getEdgeMode();
            boolean enabled;
            if (edgeMode == 1) {
                enabled = true;
            } else if (edgeMode == 2) {
                enabled = false;
            } else {
                enabled = SwitchConfigManager.getInstance().getBooleanValue("enableEdge2Edge", false);
            }
            return enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && SwitchConfigManager.getInstance().getBooleanValue("enableEdge2Edge", false);
    }
}
