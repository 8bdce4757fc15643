/*
 * Wraps a dialog builder as a Runnable, so the builder's show() happens only when the task is run.
 */
package biometric;

import dialog.PopupDialog;

/** Shows a built dialog when run. */
public class DialogShowTask implements Runnable {
    public final PopupDialog.DialogBuilder builder;

    public DialogShowTask(PopupDialog.DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.show();
    }
}
