/*
 * Keeps the forward grid fragment in a public field. Each of the three setters hands its listener
 * or filter to NullSafeUtils.acceptIfNotNull, together with a binder built around this holder.
 */
package sharepanel;

import com.velbeno.gifshow.share.widget.ForwardGridSectionFragment;

import app.share4.ShareElementListener;
import app.share4.ShareFilter;
import app.util3.NullSafeUtils;
import share.BannerListenerBinder;
import share.DialogListenerBinder;
import share.ForwardListenerBinder;
import sharecallback.ShareDialogListener;

/**
 * Holds the share panel's forward grid fragment and hands the panel's listeners on to it.
 */
public class ShareFragmentHolder {
    /**
     * This field is public, and nothing in this class sets it.
     */
    public ForwardGridSectionFragment forwardGridFragment;

    public void setBannerListener(ShareElementListener listener) {
        NullSafeUtils.acceptIfNotNull(listener, new BannerListenerBinder(this));
    }

    public void setDialogListener(ShareDialogListener listener) {
        NullSafeUtils.acceptIfNotNull(listener, new DialogListenerBinder(this));
    }

    public void setShareFilter(ShareFilter filter) {
        NullSafeUtils.acceptIfNotNull(filter, new ForwardListenerBinder(this));
    }
}
