/*
 * On click, scrolls the presenter's layout manager back to its saved startPosition and
 * startOffset. It then calls onScrollBackClick, so that callback runs after the scroll request has
 * been made.
 */
package comment.detail;

import android.view.View;

public final class ScrollBackClickListener implements View.OnClickListener {
    public final CommentScrollPresenter presenter;

    public ScrollBackClickListener(CommentScrollPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        CommentScrollPresenter presenter = this.presenter;
        presenter.layoutManager.scrollToPositionWithOffset(presenter.startPosition, presenter.startOffset);
        presenter.onScrollBackClick();
    }
}
