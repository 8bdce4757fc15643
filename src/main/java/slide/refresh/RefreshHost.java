/*
 * Supplies the refresh view, callback and can-refresh flag, which SlideRefreshPresenter reads once
 * when constructed.
 */
package slide.refresh;

import com.kwai.library.slide.base.widget.SlidePlayRefreshView;

import callback.RefreshCallback;

public interface RefreshHost {
    SlidePlayRefreshView getRefreshView();
    RefreshCallback getRefreshCallback();
    boolean canRefresh();
}
