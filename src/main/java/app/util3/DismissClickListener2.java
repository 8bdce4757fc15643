/*
 * Click listener that dismisses the AlertDialog it was built with each time the clicked view is
 * tapped.
 */
package app.util3;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
