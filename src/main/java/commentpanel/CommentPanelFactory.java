/*
 * Declares how to build a CommentPanelState from a comments fragment and a photo, plus a callback
 * for comment actions on a photo.
 */
package commentpanel;

import app.factory.Readiness;

import com.velbeno.gifshow.comment.fragment.CommentsFragment;
import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;

public interface CommentPanelFactory extends Readiness {
    @NonNull
    CommentPanelState createPanel(@NonNull CommentsFragment commentsFragment, @NonNull QPhoto qPhoto);

    void onCommentAction(String action, Integer arg, QPhoto qPhoto);
}
