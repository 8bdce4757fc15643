/*
 * Base for popup content callbacks, carrying the request each one was built from. params is fixed
 * at construction. popup, eventParams and paramsWrapper stay null until StargateEggManager fills
 * them just before showing, so readers must handle null. The default onDestroyView only reports
 * the cancel through PopupCancelNotifier.
 */
package player.qos.report;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dd0.ParamsWrapper;
import dd0.PopupParams;
import dd0.StargateEventParams;

import popup.window.PopupCancelNotifier;

public abstract class BaseStargatePopup implements PopupInterface.ContentViewCallback {
    @Nullable
    public StargateEventParams eventParams;

    @Nullable
    public ParamsWrapper paramsWrapper;

    /**
     * The library popup built for this content; DismissRunnable and the PopupHideEvent handler
     * dismiss through it.
     */
    @Nullable
    public Popup popup;

    @NotNull
    public final PopupParams params;

    public BaseStargatePopup(@NotNull PopupParams params) {
        this.params = params;
    }

    @Nullable
    public final ParamsWrapper getParamsWrapper() {
        return paramsWrapper;
    }

    @Nullable
    public final Popup getPopup() {
        return popup;
    }

    @NotNull
    public final PopupParams getParams() {
        return params;
    }

    public final void setEventParams(@Nullable StargateEventParams eventParams) {
        this.eventParams = eventParams;
    }

    public final void setParamsWrapper(@Nullable ParamsWrapper paramsWrapper) {
        this.paramsWrapper = paramsWrapper;
    }

    @Override
    public void onDestroyView(Popup popup) {
        PopupCancelNotifier.notifyCancel(this, popup);
    }
}
