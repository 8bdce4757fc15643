/*
 * Touch listener that the presenter installs on the pager to pass drag events to the refresh view.
 * Each method first asks PatchProxy. A result other than the PatchProxyResult.class sentinel is
 * returned, or for the void method the call returns early, without running the body. Otherwise
 * intercepting re-enables the refresh view when the pager sits on its first valid item. Both touch
 * methods then return true.
 */
package slide.refresh;

import android.view.MotionEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import touch.TouchEventListener;

public class PullInterceptor implements TouchEventListener {
    public final SlideRefreshPresenter presenter;
    public PullInterceptor(SlideRefreshPresenter presenter) { this.presenter = presenter; }

    @Override
    public boolean interceptTouchEvent(MotionEvent ev) { // 滑动处理
        Object result = PatchProxy.applyOneRefs(ev, this, PullInterceptor.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // This only turns refresh on, never off. For example, with first valid position 0, current
        // item 0 and the view disabled, the view is enabled; at item 3 it is left as it is.
        if (!presenter.refreshView.isEnabled()
                && presenter.pager.getCurrentItem() == presenter.pager.getFirstValidItemPosition()) {
            presenter.refreshView.setEnabled(true);
        }
        presenter.refreshView.handleInterceptTouchEvent(ev);
        return true;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (PatchProxy.applyVoidBoolean(PullInterceptor.class, "3", this, enabled)) {
            return;
        }
        presenter.refreshView.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object result = PatchProxy.applyOneRefs(event, this, PullInterceptor.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        presenter.refreshView.handleTouchEvent(event);
        return true;
    }
}
