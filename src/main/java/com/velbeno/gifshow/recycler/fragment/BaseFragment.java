package com.velbeno.gifshow.recycler.fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** Base of the app's fragments; the page types name the page in logs. */
public class BaseFragment extends RxFragment {
    private final BehaviorSubject<Boolean> pageSelected = BehaviorSubject.createDefault(true);

    /** How the page is shown in logs (1 for a page shown inside another page's pager). */
    public int pageMode;

    public int getLoginPageType() {
        return 0;
    }

    public int getLoginType() {
        return 0;
    }

    public int getCategory() {
        return 0;
    }

    public String getPageParams() {
        return null;
    }

    public int getPageType() {
        return 0;
    }

    /** The page's id in logs; 0 for a page without one. */
    public int getPageId() {
        return 0;
    }

    /** The page's address in logs, e.g. "ks://qrcodescan"; null for a page without one. */
    public String getUrl() {
        return null;
    }

    /** The key that tells this page apart in logs: its name unless a page has its own. */
    public String getPageKey() {
        return getPageName();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Called by a pager when this page becomes (or stops being) its current page. */
    public void setPageSelected(boolean selected) {
        pageSelected.onNext(selected);
    }

    public boolean isPageSelected() {
        return pageSelected.getValue();
    }

    /** A fragment pager (and the fragment switchers) tell their pages which one is current by this hint. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setPageSelected(isVisibleToUser);
    }

    /** The page's selected state, now and on every change. */
    public Observable<Boolean> observePageVisibility() {
        return pageSelected.distinctUntilChanged();
    }

    public int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int mode) {
        pageMode = mode;
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    /** Whether the page's views are reported to the page log. */
    public boolean shouldReportPage() {
        return true;
    }

    /** Whether the user sees this page now: resumed and shown. */
    public boolean isPageVisible() {
        return isResumed() && !isHidden();
    }

    /** Tells whether the page is visible now (isPageVisible). */
    public VisibilityChecker getVisibilityChecker() {
        return this::isPageVisible;
    }

    /** Whether a page is visible. */
    public interface VisibilityChecker {
        boolean isVisible();
    }
}
