/*
 * Shows a BaseEditorFragment for a reply, with the photo id, comment id and the reply target's id
 * and name in its arguments, under the fragment tag "comment_reply".
 */
package comment.util;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.entity.QPhoto;

/** Opens the comment editor for a reply under a photo's comment, addressed to one user. */
public final class ReplyNavigator {
    public static final String TAG = "comment_reply";

    private ReplyNavigator() {
    }

    public static void openReply(Activity activity, QPhoto photo, QComment comment, User replyTo) {
        // Only a FragmentActivity has the support fragment manager the editor is shown with, and a
        // finishing activity gets no new fragment; in either case the call does nothing.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("photo_id", photo.getPhotoId());
        args.putString("comment_id", comment.getId());
        args.putString("reply_to_user_id", replyTo.mId);
        args.putString("reply_to_user_name", replyTo.mName);
        BaseEditorFragment editor = new BaseEditorFragment();
        editor.setArguments(args);
        editor.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
    }
}
