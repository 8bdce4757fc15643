/*
 * Rx consumer that, on each emission, opens a cancelable list dialog on the preview presenter's
 * activity with a single report-image entry.
 */
package app.imagepreview;

import app.dialog.ListDialogBuilder;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import com.kuaishou.llmerchant.R;

public final class ShowMoreMenuConsumer implements Consumer {
    public final ImagePreviewPresenter presenter;

    public ShowMoreMenuConsumer(ImagePreviewPresenter imagePreviewPresenter) {
        this.presenter = imagePreviewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ImagePreviewPresenter imagePreviewPresenter = this.presenter;
        Boolean bool = (Boolean) obj;
        // The whole body is skipped when PatchProxy.applyVoid returns true for the presenter.
        if (!PatchProxy.applyVoid(imagePreviewPresenter, ImagePreviewPresenter.class, "8")) {
            ListDialogBuilder builder = new ListDialogBuilder(imagePreviewPresenter.getActivity());
            builder.setCancelable(true);
            // ConfirmDialogListener checks for this item's id, R.string.report_image, before it
            // runs the presenter's menu action.
            builder.addItem(new ListDialogBuilder.Item(R.string.report_image, -1, R.color.list_dialog_item_text));
            builder.setOnItemClickListener(new ConfirmDialogListener(imagePreviewPresenter));
            builder.show();
        }
    }
}
