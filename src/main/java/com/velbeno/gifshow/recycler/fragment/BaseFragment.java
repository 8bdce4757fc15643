package com.velbeno.gifshow.recycler.fragment;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments; the page types name the page in logs. */
public class BaseFragment extends Fragment {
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
