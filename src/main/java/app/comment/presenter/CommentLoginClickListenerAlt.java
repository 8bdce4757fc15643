/*
 * Follows the same online-check-then-refresh click behavior as CommentLoginClickListener, but is
 * bound to a CommonCommentAltContext. It refreshes that context's fragment page list or shows a
 * network-unavailable alert toast.
 */
package app.comment.presenter;

import android.view.View;

import com.velbeno.gifshow.comment.common.CommonCommentAltContext;

import env.AppEnvironment;
import app.pagelist.CommentPageBase;
import app.toast.KsToast;
import app.util3.NullSafeUtils;
import util.WebUrlUtils;
import com.kuaishou.llmerchant.R;

public final class CommentLoginClickListenerAlt implements View.OnClickListener {

    public final CommonCommentAltContext owner;

    public CommentLoginClickListenerAlt(CommonCommentAltContext owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final CommonCommentAltContext owner = this.owner;
        // The clicked view is ignored, and connectivity comes from the application context held by
        // AppEnvironment.
        if (!WebUrlUtils.isNetworkConnected(AppEnvironment.get().getContext())) {
            KsToast.show(R.style.toast_style_alert, R.string.retry_network_unavailable);
        } else {
            NullSafeUtils.acceptIfNotNull(owner.fragment.getPageList(), CommentPageBase::refresh);
        }
    }
}
