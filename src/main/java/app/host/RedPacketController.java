/*
 * Builds red-packet popups. It makes a PopupDialog from an IntegrateRedPacketConfig plus a dark
 * flag, or a notice DialogBuilder from a DialogConfig, and either may be null. It also checks a
 * nullable JsonElement for blocking. RedPacketUtils has static methods of the same shapes that
 * take a controller.
 */
package app.host;

import android.app.Activity;

import com.velbeno.gifshow.model.config.IntegrateRedPacketConfig;

import app.factory.Readiness;
import dialog.PopupDialog;
import com.google.gson.JsonElement;
import feature.DialogConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RedPacketController extends Readiness {
    @Nullable
    PopupDialog createDialog(@NotNull Activity activity, @NotNull IntegrateRedPacketConfig config, boolean isDark);

    @Nullable
    PopupDialog.DialogBuilder createNoticeDialog(@NotNull Activity activity, @NotNull DialogConfig warning);

    boolean isBlocked(@Nullable JsonElement config);
}
