/*
 * Consumer that sets a ShareDialogListener as dialogListener on the holder's forwardGridFragment,
 * replacing any previous value, and does nothing when the holder has no such fragment.
 */
package share;

import com.velbeno.gifshow.share.widget.ForwardGridSectionFragment;

import java.util.Objects;

import sharecallback.ShareDialogListener;
import sharepanel.ShareFragmentHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util3.NullSafeUtils;

public final class DialogListenerBinder implements NullSafeUtils.Consumer {
    public final ShareFragmentHolder fragmentHolder;
    
    public DialogListenerBinder(ShareFragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }
    
    @Override
    public final void apply(Object o) {
        ShareFragmentHolder shareFragmentHolder = this.fragmentHolder;
        ShareDialogListener dialogListener = (ShareDialogListener) o;
        // The argument is cast before any check, so a non-listener throws ClassCastException; a
        // null holder then fails requireNonNull, and a null listener fails checkNotNullParameter.
        Objects.requireNonNull(shareFragmentHolder);
        Intrinsics.checkNotNullParameter(dialogListener, "dialogListener");
        ForwardGridSectionFragment forwardGridSectionFragment = shareFragmentHolder.forwardGridFragment;
        if (forwardGridSectionFragment != null) {
            forwardGridSectionFragment.dialogListener = dialogListener;
        }
    }
}
