/*
 * Runnable that closes the scan mask popup when it is showing and clears the presenter's
 * reference. ScanMaskConsumer posts it for requests that should not show a mask.
 */
package app.qrcode.scan;

import com.kwai.library.widget.popup.common.Popup;

public final class DismissPopupTask implements Runnable {
    public final ScanMaskPresenter presenter;

    public DismissPopupTask(ScanMaskPresenter scanMaskPresenter) {
        this.presenter = scanMaskPresenter;
    }

    @Override
    public final void run() {
        ScanMaskPresenter scanMaskPresenter = this.presenter;
        Popup popup = scanMaskPresenter.popupDialog;
        if (popup != null && popup.isShowing()) {
            scanMaskPresenter.popupDialog.dismiss();
            // Cleared only after a dismiss; a popup that exists but is not showing stays
            // referenced.
            scanMaskPresenter.popupDialog = null;
        }
    }
}
