/*
 * Forwards a click on a QR code row to the row presenter's listener, passing the current adapter
 * position and the bound ScanPage.
 */
package app.qrcode4;

import android.view.View;

public final class QRCodeClickListener implements View.OnClickListener {
    public final QRCodeItemPresenter.QRCodeItemViewHolder presenter;

    @Override
    public final void onClick(View view) {
        // The position is read from the ValueRef when the click happens, not when the row was
        // bound.
        this.presenter.listener.onItemClick(this.presenter.adapterPosition.get().intValue(), this.presenter.item);
    }

    public QRCodeClickListener(QRCodeItemPresenter.QRCodeItemViewHolder presenter) {
        this.presenter = presenter;
    }
}
