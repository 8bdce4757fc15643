/*
 * Set on the refresh view by SlideRefreshPresenter. On refresh it runs the presenter's
 * RefreshCallback when one exists, unless PatchProxy handles step "5". It then calls refresh(true)
 * on the presenter's JalraTraParams.
 */
package slide.refresh;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.kwai.robust.PatchProxy;

import callback.RefreshCallback;

public final class SlideRefreshListener implements RefreshLayout.OnRefreshListener {
    public final SlideRefreshPresenter presenter;
    public SlideRefreshListener(SlideRefreshPresenter presenter) { this.presenter = presenter; }

    @Override
    public final void onRefresh() {
        if (!PatchProxy.applyVoid(presenter, SlideRefreshPresenter.class, "5")) {
            RefreshCallback callback = presenter.refreshCallback;
            if (callback != null) {
                callback.onRefresh();
            }
        }
        // This sits outside the patch check, so the refresh request is made whether or not the
        // callback ran.
        presenter.presenter.refresh(true);
    }
}
