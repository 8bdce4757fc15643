/*
 * Handles reselection values. When the value is true and the fragment's page is selected, it
 * scrolls the list to the top and emits a new reselect event.
 */
package app.comment.presenter;

import com.velbeno.gifshow.comment.common.CommonCommentsFragment;

import app.rx.ValueConsumer;
import comment.state.PanelReselectEvent;

public final class CommentVisibilityConsumer implements ValueConsumer {

    public final CommonCommentsFragment fragment;

    public CommentVisibilityConsumer(CommonCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        final CommonCommentsFragment fragment = this.fragment;
        final Boolean reselected = (Boolean) object;
        // pageSelected is the flag CommentListUpdateConsumer sets. A false value or an unselected
        // page does nothing, and a null value throws when unboxed.
        if (reselected && fragment.pageSelected) {
            fragment.listController.scrollToTop();
            fragment.panelEvents.reselectSubject.onNext(new PanelReselectEvent());
        }
    }
}
