/*
 * Forwards each fragment lifecycle event, together with the fragment, to the repository from the
 * fragment's commentConfig. The config is read again on every event, so a reassignment such as the
 * one CommentFragmentBinder makes takes effect for later events.
 */
package app.comment.presenter;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.comment.common.CommonCommentsFragment;

import app.rx.ValueConsumer;

public final class FragmentLifecycleConsumer implements ValueConsumer {

    public final CommonCommentsFragment fragment;

    public FragmentLifecycleConsumer(CommonCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        final CommonCommentsFragment fragment = this.fragment;
        final FragmentEvent event = (FragmentEvent) object;
        fragment.commentConfig.getCommentRepository().onLifecycleEvent(event, fragment);
    }
}
