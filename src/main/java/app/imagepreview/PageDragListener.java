/*
 * Pager move callback that hides the index layout on every move event and ignores the coordinates
 * and deltas; MoveResetListener shows it again.
 */
package app.imagepreview;

import android.view.View;

import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;

public final class PageDragListener implements PreviewViewPager.OnMoveListener {
    public final ImagePreviewIndexPresenter presenter;

    public PageDragListener(ImagePreviewIndexPresenter imagePreviewIndexPresenter) {
        this.presenter = imagePreviewIndexPresenter;
    }

    @Override
    public final void onMove(View view, float x, float y, float deltaX, float deltaY) {
        // INVISIBLE, rather than GONE, keeps the layout's space reserved while it is hidden.
        this.presenter.indexLayout.setVisibility(View.INVISIBLE);
    }
}
