/*
 * Interface only: implementers find a DialogFragment by tag, supply a Context and a
 * LifecycleOwner, answer int event and feature checks, and show or dismiss dialogs.
 */
package live.scene.overlay;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dialog host contract.
 */
public interface DialogHost {
    DialogFragment findDialog(String tag);
    Context getContext();
    LifecycleOwner getLifecycleOwner();
    boolean isEnabledFor(int eventType);
    boolean hasFeature(int featureBit);
    boolean canShowFor(int eventType);
    void showDialog(DialogFragment dialog, String tag);
    void dismissDialog();
}
