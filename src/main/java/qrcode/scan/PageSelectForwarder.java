/*
 * Click listener for carousel items. A tapped item at adapter index i first records the commodity
 * guide flag when relevant, then scrollToPage centers and selects it.
 */
package qrcode.scan;

import app.qrcode4.QRCodeItemPresenter;
import app.scan.model.ScanPage;

public final class PageSelectForwarder implements QRCodeItemPresenter.ItemClickListener {

    public final QrCarouselPresenter presenter;

    public PageSelectForwarder(QrCarouselPresenter qrCarouselPresenter) {
        this.presenter = qrCarouselPresenter;
    }

    @Override
    public final void onItemClick(int i, ScanPage scanPage) {
        this.presenter.showCommodityGuide(scanPage);
        this.presenter.scrollToPage(i);
    }
}
