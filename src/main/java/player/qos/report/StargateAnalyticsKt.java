/*
 * Static logging hooks for popup stages (prepare, start, error, created, shown, animated shown and
 * a free tag), each taking an optional PopupEventListener. Every method body is empty, so calling
 * any of them neither records anything nor touches the listener.
 */
package player.qos.report;

import com.kwai.library.widget.popup.common.Popup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dd0.StargateEventParams;

public final class StargateAnalyticsKt {

    public static void logPrepare(@Nullable PopupEventListener listener, StargateEventParams params) {
    }

    /**
     * The only hook whose params argument is marked non-null.
     */
    public static void logError(@Nullable PopupEventListener listener, @NotNull StargateEventParams params,
            Throwable throwable) {
    }

    public static void logStart(@Nullable PopupEventListener listener, StargateEventParams popupParams) {
    }

    public static void logPopupCreated(@Nullable PopupEventListener listener,
            @Nullable StargateEventParams popupParams, Popup popup) {
    }

    public static void logPopupShown(@Nullable PopupEventListener listener,
            @Nullable StargateEventParams popupParams, Popup popup) {
    }

    public static void logAnimPopupShown(@Nullable PopupEventListener listener,
            @Nullable StargateEventParams popupParams, @NotNull Popup popup,
            BaseStargatePopup stargateAnimPopup) {
    }

    public static void logTag(@Nullable PopupEventListener listener, String tag) {
    }
}
