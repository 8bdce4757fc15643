package comment.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.comment.CommentParams;
import com.velbeno.gifshow.entity.QPhoto;

import comment.option.CommentOptions;

/**
 * What a comment page's click handlers act on: the photo, the page's params, its options and the
 * handler that opens the comment input.
 */
public class CommentPresenter {
    public final QPhoto photo;
    public final CommentParams params;
    public final CommentInputHandler commentInputHandler;
    public final CommentOptions commentOptions = new CommentOptions();

    public CommentPresenter(QPhoto photo, CommentParams params, CommentInputHandler commentInputHandler) {
        this.photo = photo;
        this.params = params;
        this.commentInputHandler = commentInputHandler;
    }

    /** Opens the page's own input for a new comment on the photo, or for a reply to a comment. */
    public static class CommentInputHandler {
        private final TextView input;

        public CommentInputHandler(TextView input) {
            this.input = input;
        }

        public void openInput(QPhoto photo, QComment replyTo) {
            if (input == null) {
                return;
            }
            input.setTag(replyTo);
            input.setHint(replyTo != null && replyTo.getUser() != null ? "@" + replyTo.getUser().getName() : "");
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(input, 0);
            }
        }
    }
}
