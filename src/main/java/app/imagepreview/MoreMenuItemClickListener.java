package app.imagepreview;

import android.content.DialogInterface;

import com.kuaishou.llmerchant.R;

/**
 * The more-menu's items (given by their text id): save the image, or report it.
 */
public final class MoreMenuItemClickListener implements DialogInterface.OnClickListener {
    public final ImagePreviewSavePresenter presenter;

    public MoreMenuItemClickListener(ImagePreviewSavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == R.string.save_to_album) {
            presenter.saveImage();
        } else if (which == R.string.report_comment_image) {
            presenter.report();
        }
    }
}
