/*
 * Consumer that installs a ShareElementListener as the bannerListener of the holder's
 * forwardGridFragment, overwriting any earlier one; when that fragment is null, the listener is
 * dropped without error.
 */
package share;

import com.velbeno.gifshow.share.widget.ForwardGridSectionFragment;

import java.util.Objects;

import app.share4.ShareElementListener;
import sharepanel.ShareFragmentHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util3.NullSafeUtils;

public final class BannerListenerBinder implements NullSafeUtils.Consumer {
    public final ShareFragmentHolder fragmentHolder;
    
    public BannerListenerBinder(ShareFragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }
    
    @Override
    public final void apply(Object o) {
        ShareFragmentHolder shareFragmentHolder = this.fragmentHolder;
        ShareElementListener bannerListener = (ShareElementListener) o;
        // Checks run on each apply, not at construction; the cast comes first, so a wrong argument
        // type throws ClassCastException, and a null listener fails checkNotNullParameter.
        Objects.requireNonNull(shareFragmentHolder);
        Intrinsics.checkNotNullParameter(bannerListener, "bannerListener");
        ForwardGridSectionFragment forwardGridSectionFragment = shareFragmentHolder.forwardGridFragment;
        if (forwardGridSectionFragment != null) {
            forwardGridSectionFragment.bannerListener = bannerListener;
        }
    }
}
