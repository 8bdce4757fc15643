/*
 * Acts as the visibility listener of one shown popup. When the popup shows, it hands the
 * requester's event listener the request params, the popup and its model. When the popup is
 * dismissed, it first clears the manager's current popup and then tells the requester. After that
 * it asks the manager for the next popup, but only while StargateEggManager.enabled is set.
 */
package player.qos.report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import dd0.ParamsWrapper;

/**
 * Follows one shown egg popup: tells its requester when it shows and when it is gone, then lets
 * the next queued popup show.
 */
public final class StargatePopupListener implements PopupInterface.OnVisibilityListener {
    public final boolean clickOutsideDismiss;
    public final BaseStargatePopup popupModel;
    public final ParamsWrapper paramsWrapper;
    public final Context context;

    public StargatePopupListener(boolean clickOutsideDismiss, BaseStargatePopup popupModel, ParamsWrapper paramsWrapper,
            Context context) {
        this.clickOutsideDismiss = clickOutsideDismiss;
        this.popupModel = popupModel;
        this.paramsWrapper = paramsWrapper;
        this.context = context;
    }

    @Override
    public void onShow(@NonNull Popup popup) {
        paramsWrapper.getEventListener().onAnimPopupShow(paramsWrapper.getParams(), popup, popupModel);
    }

    @Override
    public void onDismiss(@NonNull Popup popup, int reason) {
        // Cleared before anything else, so this popup is no longer the current one by the time
        // showNextPopup runs.
        StargateEggManager.INSTANCE.dismissCurrentPopup();
        paramsWrapper.getEventListener().onDismiss(paramsWrapper.getParams());
        // When the manager is disabled, any queued popups stay unshown.
        if (StargateEggManager.enabled) {
            StargateEggManager.INSTANCE.showNextPopup();
        }
    }
}
