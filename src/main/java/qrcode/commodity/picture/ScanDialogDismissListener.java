/*
 * When the commodity search dialog closes, resets the picture state, re-enables preview callbacks
 * and reopens the scan fragment.
 */
package qrcode.commodity.picture;

import android.content.DialogInterface;

/**
 * 商品搜索列表dialog消失监听
 */
public final class ScanDialogDismissListener implements DialogInterface.OnDismissListener {
    public final PicturePresenter presenter;

    public ScanDialogDismissListener(PicturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        PicturePresenter presenter = this.presenter;
        presenter.resetPictureState();
        presenter.previewCallbackSubject.onNext(Boolean.TRUE);
        // Reopening the scan fragment after the reset undoes the switch that SearchStartConsumer
        // made to the search fragment.
        presenter.openParentFragment(presenter.qrFragment);
    }
}
