package commentutil;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.model.response.CommentResponse;

/**
 * The comment list's experiment switches and the per-comment data taken from its page.
 */
public final class CommentExperiment {
    /** The comment list experiment group; 0 is the plain list. */
    public static final int EXPERIMENT_VALUE = 0;

    private CommentExperiment() {
    }

    /** Marks a comment as coming from the server page, not created here. */
    public static void bindResponse(QComment comment, CommentResponse response) {
        comment.mLocalCreated = false;
    }
}
