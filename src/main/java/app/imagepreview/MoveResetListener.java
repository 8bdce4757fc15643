/*
 * Pager move-reset callback that makes the index layout visible whenever the pager reports a
 * reset, undoing the hide that PageDragListener applies while moving.
 */
package app.imagepreview;

import android.view.View;

import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;

public final class MoveResetListener implements PreviewViewPager.OnMoveResetListener {
    public final ImagePreviewIndexPresenter presenter;

    public MoveResetListener(ImagePreviewIndexPresenter imagePreviewIndexPresenter) {
        this.presenter = imagePreviewIndexPresenter;
    }

    @Override
    public final void onMoveReset(View view) {
        this.presenter.indexLayout.setVisibility(View.VISIBLE);
    }
}
