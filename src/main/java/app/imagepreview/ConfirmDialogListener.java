/*
 * Dialog item listener that runs the preview presenter's menu action when the report-image entry
 * is chosen.
 */
package app.imagepreview;

import android.content.DialogInterface;
import com.kuaishou.llmerchant.R;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final ImagePreviewPresenter presenter;

    public ConfirmDialogListener(ImagePreviewPresenter imagePreviewPresenter) {
        this.presenter = imagePreviewPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImagePreviewPresenter imagePreviewPresenter = this.presenter;
        // Compares which with R.string.report_image, the same id that ShowMoreMenuConsumer gives
        // its only dialog item; any other value is ignored.
        if (which == R.string.report_image) {
            imagePreviewPresenter.performMenuAction();
        }
    }
}
