package app.feature.editor;

import com.kuaishou.android.model.mix.QComment;

/**
 * Default no-op implementations for {@link CommentEventHandler}.
 */
public final class CommentEventsKt {

    /**
     * No-op defaults; the handler is passed as $this.
     */
    public static void onCommentClicked(
            CommentEventHandler $this,
            QComment comment) {
        // No-op default
    }

    public static void onCommentAdded(
            CommentEventHandler $this,
            int position,
            QComment comment) {
        // No-op default
    }
}
