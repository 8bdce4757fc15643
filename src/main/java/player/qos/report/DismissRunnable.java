/*
 * Runnable that dismisses the library popup of the presenter's popupModel when run. It does
 * nothing if the model or its popup is still null, for example before StargateEggManager has built
 * the dialog.
 */
package player.qos.report;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;

public final class DismissRunnable implements Runnable {
    public final StargateEggPresenter presenter;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, DismissRunnable.class, "1")) {
            return;
        }
        BaseStargatePopup basePopup = presenter.popupModel;
        if (basePopup != null) {
            Popup libPopup = basePopup.getPopup();
            if (libPopup != null) {
                libPopup.dismiss();
            }
        }
    }

    public DismissRunnable(StargateEggPresenter presenter) {
        this.presenter = presenter;
    }
}
