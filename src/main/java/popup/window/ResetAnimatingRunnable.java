/*
 * Runnable that clears its popup's animating flag. After it runs, PopupTouchListener stops
 * swallowing every touch and applies its normal cancel rules.
 */
package popup.window;

public final class ResetAnimatingRunnable implements Runnable {

    public final com.kwai.library.widget.popup.common.Popup popup;


    public ResetAnimatingRunnable(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        this.popup.animating = false;
    }
}
