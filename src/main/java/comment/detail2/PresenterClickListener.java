/*
 * Click handler that dismisses the detail presenter's panel, unless PatchProxy reports that it has
 * already handled the click.
 */
package comment.detail2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PresenterClickListener implements View.OnClickListener {
    public final CommentDetailPresenter presenter;

    public PresenterClickListener(CommentDetailPresenter commentDetailPresenter) {
        this.presenter = commentDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PresenterClickListener.class, "1")) {
            return;
        }
        this.presenter.dismissPanel();
    }
}
