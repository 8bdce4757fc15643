/*
 * Connects a slide pager to a pull-to-refresh view. The constructor reads everything from the
 * RefreshHost once. Only when a refresh view exists and refreshing is allowed does it register for
 * slide-state and page-selection events, install SlideRefreshListener and PullInterceptor, and
 * switch pager pull-to-refresh on unless a refresh blocker is set. After that, page changes enable
 * the view only on the first valid item. Finished or failed loads with isSlideSlided set clear the
 * refreshing state.
 */
package slide.refresh;

import com.kwai.library.slide.base.widget.SlidePlayRefreshView;
import com.kwai.robust.PatchProxy;

import callback.RefreshCallback;

import paging.loader.PresenterProvider;
import paging.loader.JalraTraParams;

import slidestate.SlideStateHelper;
import slidestate.SlideStateListener;

import galroro.PageSelectionListener;

import pagerview.SlidePlayPagerView;

public final class SlideRefreshPresenter
        implements SlideStateListener, PageSelectionListener {
    public SlidePlayPagerView pager;
    /**
     * Taken from the PresenterProvider. The refresh listener calls refresh(true) on it, and its
     * refreshBlocker decides whether pager pull-to-refresh starts enabled.
     */
    public JalraTraParams presenter;
    public RefreshCallback refreshCallback;
    public SlidePlayRefreshView refreshView;
    /**
     * Read once from refreshHost.canRefresh() in the constructor and not re-read afterwards.
     */
    public boolean refreshEnabled;

    public SlideRefreshPresenter(
            @androidx.annotation.NonNull SlidePlayPagerView pager,
            @androidx.annotation.NonNull PresenterProvider provider,
            @androidx.annotation.NonNull RefreshHost refreshHost
    ) {
        // When PatchProxy handles construction, the constructor returns before any assignment,
        // leaving every field null or false.
        if (PatchProxy.applyVoidThreeRefs(pager, provider, refreshHost, this, SlideRefreshPresenter.class, "1")) {
            return;
        }
        this.pager = pager;
        this.presenter = provider.getJalraTraParams();
        this.refreshView = refreshHost.getRefreshView();
        this.refreshCallback = refreshHost.getRefreshCallback();
        this.refreshEnabled = refreshHost.canRefresh();
        if (refreshView == null || !refreshEnabled) return;             // 不可刷新时不做任何绑定
        // Enabled first; onPageChanged later narrows this to the first valid page.
        refreshView.setEnabled(true);
        if (!PatchProxy.applyVoid(this, SlideRefreshPresenter.class, "2")) {
            presenter.addSlideStateListener(this);
            pager.addPageSelectionListener(this);
            refreshView.setOnRefreshListener(new SlideRefreshListener(this));
            pager.setPullRefreshInterceptor(new PullInterceptor(this));
            if (!PatchProxy.applyVoid(this, SlideRefreshPresenter.class, "3")) {
                // At this point refreshEnabled is true and refreshView is non-null, so only
                // refreshBlocker decides. A null blocker enables pull-to-refresh; any blocker
                // disables it.
                if (refreshEnabled && presenter.refreshBlocker == null && refreshView != null) {
                    pager.setEnablePullToRefresh(true);
                } else {
                    pager.setEnablePullToRefresh(false);
                }
            }
        }
    }

    /*
     * 仅在第一个有效位置时允许下拉刷新
     */
    @Override
    public void onPageChanged(int pos) {
        if (PatchProxy.applyVoidInt(SlideRefreshPresenter.class, "8", this, pos)) {
            return;
        }
        if (refreshView != null) {
            // Re-checked on every page change, so leaving the first valid item turns the view off
            // and coming back turns it on. For example, with first valid position 0, pos 2
            // disables it and pos 0 enables it.
            refreshView.setEnabled(pos == pager.getFirstValidItemPosition());
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) { }

    @Override
    public void onLoadError(boolean isSlideSlided, Throwable error) {
        if (PatchProxy.applyVoidBooleanObject(SlideRefreshPresenter.class, "7", this, isSlideSlided, error)) {
            return;
        }
        // Only slide-triggered loads clear the refreshing state; other errors leave the refresh
        // view unchanged.
        if (isSlideSlided) {
            if (refreshView != null) refreshView.setRefreshing(false);
        }
    }

    @Override
    public void onLoadFinished(boolean isSlideSlided, boolean isFromSlideOpenFooter) {
        if (PatchProxy.applyVoidBooleanBoolean(SlideRefreshPresenter.class, "6", this, isSlideSlided, isFromSlideOpenFooter)) {
            return;
        }
        // Same rule as onLoadError: a finished slide load ends refreshing, and
        // isFromSlideOpenFooter is ignored.
        if (isSlideSlided) {
            if (refreshView != null) refreshView.setRefreshing(false);
        }
    }

    @Override
    public void onLoadStarted(boolean isSlideSlided, boolean isFromSlideOpenFooter) { }

    @Override
    public boolean isObserving() {
        // The observing state is kept by SlideStateHelper, and onObservingChanged updates it
        // there.
        return SlideStateHelper.isObserving(this);
    }

    @Override
    public void onScrollStateChanged(int state) { }

    @Override
    public void onObservingChanged(boolean observing) {
        SlideStateHelper.onObservingChanged(this, observing);
    }

    @Override
    public void onPageSettled(int position) { }
}
