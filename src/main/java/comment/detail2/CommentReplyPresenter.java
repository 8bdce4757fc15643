package comment.detail2;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;

/** The reply row of a comment in the detail panel: a tap replies to the user the comment answered. */
public class CommentReplyPresenter extends PresenterV2 {
    public QComment comment;
    public QPhoto target;
    public View replyView;

    @Override
    protected void doBindView(View rootView) {
        replyView = rootView.findViewById(R.id.comment_reply_to);
    }

    @Override
    protected void doInject() {
        comment = inject(QComment.class);
        target = inject(QPhoto.class);
    }

    @Override
    protected void onBind() {
        replyView.setOnClickListener(new ReplyClickListener(this));
    }
}
