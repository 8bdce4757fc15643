/*
 * No-op PopupEventListener in which every callback has an empty body. It can be passed wherever a
 * listener is required, and because the class is not final, a subclass can override only the
 * events it needs.
 */
package player.qos.report;

import com.kwai.library.widget.popup.common.Popup;

import androidx.annotation.NonNull;

import dd0.StargateEventParams;

public class EmptyPopupListener implements PopupEventListener {

    @Override
    public void onPrepare(StargateEventParams popupParams) {
    }

    @Override
    public void onPopupCreated(StargateEventParams popupParams, Popup popupInstance) {
    }

    @Override
    public void onAnimPopupShow(StargateEventParams popupParams, Popup popup, @NonNull BaseStargatePopup animPopup) {
    }

    @Override
    public void onError(StargateEventParams popupParams, @NonNull Throwable t) {
    }

    @Override
    public void onDismiss(StargateEventParams popupEvent) {
    }

    @Override
    public void onPopupShow(StargateEventParams popupParams, Popup popupInstance) {
    }

    @Override
    public void onSceneTypeChanged(String sceneType) {
    }
}
