/*
 * Consumer that stores a ShareFilter as shareFilter on the holder's forwardGridFragment,
 * overwriting any earlier filter; with no fragment present, the call changes nothing.
 */
package share;

import com.velbeno.gifshow.share.widget.ForwardGridSectionFragment;

import java.util.Objects;

import app.share4.ShareFilter;
import sharepanel.ShareFragmentHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util3.NullSafeUtils;

public final class ForwardListenerBinder implements NullSafeUtils.Consumer {
    public final ShareFragmentHolder fragmentHolder;
    
    public ForwardListenerBinder(ShareFragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }
    
    @Override
    public final void apply(Object o) {
        ShareFragmentHolder shareFragmentHolder = this.fragmentHolder;
        ShareFilter l = (ShareFilter) o;
        Objects.requireNonNull(shareFragmentHolder);
        // A null filter fails here, with "l" as the parameter name in the exception; a wrong type
        // has already failed at the cast above.
        Intrinsics.checkNotNullParameter(l, "l");
        ForwardGridSectionFragment forwardGridSectionFragment = shareFragmentHolder.forwardGridFragment;
        if (forwardGridSectionFragment != null) {
            forwardGridSectionFragment.shareFilter = l;
        }
    }
}
