package app.tracking;

import androidx.fragment.app.Fragment;

import f0.a_2;

import io.reactivex.Observable;

/**
 * Page and fragment logging contract. Page-level calls are keyed by the name getPageName returns
 * for a fragment.
 */
public interface FragmentLogger {

    void logPageExtra(@a_2 String pageName, @a_2 String extra);

    void setFragmentVisible(Fragment fragment, boolean visible);

    void logFragmentError(Fragment fragment, Throwable error);

    void setFragmentActive(Fragment fragment, boolean active);

    void setFragmentHidden(Fragment fragment, boolean hidden);

    void logEvent(String name, String error);

    void flushLogs();

    void resumeLogging();

    void logPageError(@a_2 String pageName, Throwable error);

    /**
     * Arguments are positional. FragmentLogDelegate passes null for every optional String and
     * Boolean it does not know.
     */
    void logPageShow(@a_2 String pageName, boolean visible, String source, String key,
                     String sessionId, Boolean pageUrl, String pageType, boolean isLive);

    void reset();

    void logPageException(@a_2 String pageName, Throwable exception);

    void setFragmentUserVisible(Fragment fragment, boolean visible);

    void setPageSelected(@a_2 String pageName, boolean selected);

    void logFragmentFailure(Fragment fragment, Throwable failure);

    void setFragmentLoading(Fragment fragment, boolean loading);

    void setPageVisible(@a_2 String pageName, boolean visible);

    Observable<Boolean> visibilityObservable();

    void setPageState(@a_2 String pageName, boolean hidden, boolean leave);

    void clearPages();

    void setPageEnabled(@a_2 String pageName, boolean enabled);

    void setFragmentFocus(Fragment fragment, boolean focus);

    void setFragmentStatus(Fragment fragment, boolean active, boolean hidden);

    void pauseLogging();

    /**
     * Same arguments as logPageShow plus a trailing showParam flag.
     */
    void logPageShowDetail(@a_2 String pageName, boolean visible, String source, String key,
                     String sessionId, Boolean pageUrl, String pageType, boolean isLive, boolean showParam);

    void stopLogging();

    void setPageLeave(@a_2 String pageName, boolean leave);

    void setPageIndex(int index);

    void clearState();

    void logFragmentErrorFlag(Fragment fragment, Throwable error, boolean errorFlag);

    void setPageResumed(@a_2 String pageName, boolean resumed);

    void setFragmentSource(Fragment fragment, boolean status, String error);

    void setFragmentAttached(Fragment fragment, boolean attached);

    void setPageName(@a_2 String pageName);

    void logPageErrorFlag(@a_2 String pageName, Throwable error, boolean errorFlag);

    void setPageReady(@a_2 String pageName, boolean ready);

    void setDuration(long duration);

    void setTag(String tag);

    void setPageHidden(@a_2 String pageName, boolean hidden);

    void logPageTransition(String fromPage, @a_2 String toPage, boolean transition);

    void setPageBackground(@a_2 String pageName, boolean background);

    void setFragmentDetached(Fragment fragment, boolean detached);

    /**
     * May return null. FragmentLogDelegate then skips the page-level call.
     */
    String getPageName(Fragment fragment);
}
