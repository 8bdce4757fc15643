/*
 * Listens for fragments attaching to the comment panel. Comment fragments get the page's config
 * override and are marked configured, and every attach is then passed on to the panel context's
 * own listener when one is set.
 */
package app.comment.presenter;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.comment.common.CommonCommentsFragment;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.comment.panel.PanelListener;
import comment.page.CommentConfigOverride;

public final class CommentFragmentBinder implements PanelListener {

    public final CommentConfigOverride pageStore;

    public final CommentPanelContext chain;

    public CommentFragmentBinder(CommentConfigOverride pageStore, CommentPanelContext chain) {
        this.pageStore = pageStore;
        this.chain = chain;
    }

    @Override
    public final void onFragmentAttached(BaseFragment fragment) {
        // When PatchProxy reports the call as handled, the whole body is skipped, including the
        // forward to the chain listener.
        if (PatchProxy.applyVoidOneRefs(fragment, this, CommentFragmentBinder.class, "1")) {
            return;
        }
        if (fragment instanceof CommonCommentsFragment) {
            final CommonCommentsFragment commentsFragment = (CommonCommentsFragment) fragment;
            commentsFragment.commentConfig = pageStore;
            commentsFragment.configured = true;
        }
        // Forwarding happens for every fragment type, so the chained listener also sees attaches
        // of fragments that are not comment fragments.
        final PanelListener panelListener = chain.panelListener;
        if (panelListener != null) {
            panelListener.onFragmentAttached(fragment);
        }
    }

}
