/*
 * Passes a dialog's dismiss event on to the dismiss listener stored on the given fragment, and
 * does nothing when that listener is null.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.velbeno.gifshow.fragment.BaseDialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener
{

    public final BaseDialogFragment fragment;

    public DialogDismissListener(BaseDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // The field is read when the dismiss happens, so a listener assigned after this object was
        // built is still called.
        DialogInterface.OnDismissListener listener = this.fragment.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
