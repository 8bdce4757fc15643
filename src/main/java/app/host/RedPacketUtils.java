/*
 * Static counterparts of RedPacketController's three methods, each taking a controller as its
 * first argument. The two dialog factories check activity and config for null and then return null
 * without calling the controller. isBlocked returns false for every input.
 */
package app.host;

import android.app.Activity;

import com.velbeno.gifshow.model.config.IntegrateRedPacketConfig;

import dialog.PopupDialog;
import com.google.gson.JsonElement;
import feature.DialogConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RedPacketUtils {
    @Nullable
    public static PopupDialog.DialogBuilder createTaskDialog(@NotNull RedPacketController controller, @NotNull Activity activity, DialogConfig config) {
        // Intrinsics.checkNotNullParameter throws with the parameter name when activity is null.
        // Activity is checked before config, so a call with both null reports activity.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(config, "config");
        return null;
    }

    @Nullable
    public static PopupDialog createDialog(@NotNull RedPacketController controller, @NotNull Activity activity, IntegrateRedPacketConfig config, boolean isDark) {
        // Same order as createTaskDialog, activity first and then config. A non-null pair still
        // yields a null dialog.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(config, "config");
        return null;
    }

    /**
     * Neither the controller nor the config is consulted, and both may be null.
     */
    public static boolean isBlocked(@Nullable RedPacketController controller, JsonElement config) {
        return false;
    }
}
