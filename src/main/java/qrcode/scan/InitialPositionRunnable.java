/*
 * Posted once to the carousel RecyclerView after its adapter is set. It scrolls the carousel to
 * the data provider's current page, then shows the indicator. Posting lets the first layout run,
 * because scrollToPage moves only when the target item view is laid out.
 */
package qrcode.scan;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.scan.model.ScanPage;

public final class InitialPositionRunnable implements Runnable {

    public final QrCarouselPresenter presenter;

    public InitialPositionRunnable(QrCarouselPresenter qrCarouselPresenter) {
        this.presenter = qrCarouselPresenter;
    }

    @Override
    public final void run() {
        QrCarouselPresenter presenter = this.presenter;
        Object result = PatchProxy.apply(presenter, QrCarouselPresenter.class, "13");
        int position;
        // A hook result other than PatchProxyResult.class is used directly as the position.
        if (result != PatchProxyResult.class) {
            position = ((Number) result).intValue();
        } else {
            ScanPage currentPage = presenter.dataProvider.getCurrentPage();
            if (currentPage != null) {
                // Pages are matched by page type against the padded list, so the index found
                // already includes the leading padding.
                for (position = 0; position < presenter.pages.size(); position++) {
                    ScanPage scanPage = presenter.pages.get(position);
                    if (scanPage != null && currentPage.page == scanPage.page) {
                        presenter.scrollToPage(position);
                        presenter.indicatorView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // not found: first real page after the leading padding
                position = presenter.paddingCount;
            } else {
                // With no current page, 0 is passed on, and scrollToPage clamps it up to
                // paddingCount, the first real page.
                position = 0;
            }
        }
        presenter.scrollToPage(position);
        presenter.indicatorView.setVisibility(View.VISIBLE);
    }
}
