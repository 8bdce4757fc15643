/*
 * Passes a dialog's key events to the container fragment's content fragment, but only when that
 * content fragment itself implements the dialog key listener.
 */
package app.fragment.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.fragment.DialogContainerFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener
{

    public final DialogContainerFragment fragment;

    public DialogKeyListener(DialogContainerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Forward the key event to the hosted fragment without consuming it here
        Fragment content = this.fragment.contentFragment;
        // A content fragment that is null or does not implement the listener receives nothing.
        if (content instanceof DialogInterface.OnKeyListener) {
            ((DialogInterface.OnKeyListener) content).onKey(dialog, keyCode, event);
        }
        // Whatever the content fragment returns is dropped, so the dialog's default key handling,
        // such as Back closing it, still runs.
        return false;
    }
}
