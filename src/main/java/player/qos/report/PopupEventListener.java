/*
 * Lifecycle callbacks for stargate popups, each receiving the request's event params. In the shown
 * manager, onPrepare fires when tryShowPopup does not show the popup at once. onPopupShow fires
 * after the dialog is built but before show() is called.
 */
package player.qos.report;

import com.kwai.library.widget.popup.common.Popup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dd0.StargateEventParams;

public interface PopupEventListener {
    void onPrepare(@Nullable StargateEventParams popupParams);

    void onPopupCreated(@Nullable StargateEventParams popupParams, @Nullable Popup popupInstance);

    void onAnimPopupShow(@Nullable StargateEventParams popupParams, @Nullable Popup popup,
            @NotNull BaseStargatePopup animPopup);

    void onError(@Nullable StargateEventParams popupParams, @NotNull Throwable t);

    void onDismiss(@Nullable StargateEventParams popupEvent);

    void onPopupShow(@Nullable StargateEventParams popupParams, @Nullable Popup popupInstance);

    void onSceneTypeChanged(@Nullable String sceneType);
}
