/*
 * Runnable that dismisses the popup fixed at construction, passing 0, each time it runs.
 */
package popup.window;

public final class DelayedDismissRunnable implements Runnable {

    public final com.kwai.library.widget.popup.common.Popup popup;


    public DelayedDismissRunnable(com.kwai.library.widget.popup.common.Popup popup) {
        this.popup = popup;
    }
    @Override
    public final void run() {
        this.popup.dismiss(0);
    }
}
