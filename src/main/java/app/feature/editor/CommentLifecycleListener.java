package app.feature.editor;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;

/**
 * Receives lifecycle events of the comments fragment.
 */
public interface CommentLifecycleListener {

    /**
     * Receives the FragmentEvent together with the fragment it came from.
     */
    void onLifecycleEvent(
        FragmentEvent event,
        CommentsFragment fragment);
}
