package commentpanel;

import app.factory.Readiness;

import com.velbeno.gifshow.comment.fragment.CommentsFragment;
import com.velbeno.gifshow.entity.QPhoto;

import f0.a_2;

public interface CommentPanelFactory extends Readiness {
    @a_2
    CommentPanelState createPanel(@a_2 CommentsFragment commentsFragment, @a_2 QPhoto qPhoto);

    void onCommentAction(String action, Integer arg, QPhoto qPhoto);
}
