/*
 * Reacts to each config holder by marking the fragment's page selected or unselected. It then
 * relays the holder's state to the matching panel event subject.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentsFragment;

import app.rx.ValueConsumer;
import comment.page.CommentConfigProvider;
import comment.state.PanelEmptyState;

public final class CommentListUpdateConsumer implements ValueConsumer {

    public final CommonCommentsFragment fragment;

    public CommentListUpdateConsumer(CommonCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        final CommonCommentsFragment fragment = this.fragment;
        final CommentConfigProvider.ConfigHolder holder = (CommentConfigProvider.ConfigHolder) object;
        // A content state takes priority, and the empty state is read only when there is no
        // content state. A holder with neither changes nothing.
        if (holder.contentState != null) {
            fragment.listController.onPageSelected();
            fragment.pageSelected = true;
            fragment.panelEvents.selectSubject.onNext(holder.contentState);
        } else {
            final PanelEmptyState emptyState = holder.emptyState;
            if (emptyState != null) {
                fragment.pageSelected = false;
                fragment.panelEvents.unselectSubject.onNext(emptyState);
            }
        }
    }
}
