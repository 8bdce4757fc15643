/*
 * Contract for page and fragment logging used by FragmentLogDelegate. Calls come in pairs: one
 * form takes a Fragment, and the other takes a page name that getPageName resolves from a
 * fragment. It also covers flushing, pausing, resuming and stopping logging, resetting state, and
 * a visibility stream. The contract says nothing about threading or call order.
 */
package app.tracking;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface FragmentLogger {

    void logPageExtra(@NonNull String pageName, @NonNull String extra);

    void setFragmentVisible(Fragment fragment, boolean visible);

    void logFragmentError(Fragment fragment, Throwable error);

    void setFragmentActive(Fragment fragment, boolean active);

    void setFragmentHidden(Fragment fragment, boolean hidden);

    void logEvent(String name, String error);

    void flushLogs();

    void resumeLogging();

    void logPageError(@NonNull String pageName, Throwable error);

    /**
     * Eight arguments: pageUrl is a nullable Boolean, and the trailing boolean is isLive;
     * FragmentLogDelegate passes null for most of them.
     */
    void logPageShow(@NonNull String pageName, boolean visible, String source, String key,
                     String sessionId, Boolean pageUrl, String pageType, boolean isLive);

    void reset();

    void logPageException(@NonNull String pageName, Throwable exception);

    void setFragmentUserVisible(Fragment fragment, boolean visible);

    void setPageSelected(@NonNull String pageName, boolean selected);

    void logFragmentFailure(Fragment fragment, Throwable failure);

    void setFragmentLoading(Fragment fragment, boolean loading);

    void setPageVisible(@NonNull String pageName, boolean visible);

    /**
     * Emits visibility changes as Boolean values for subscribers.
     */
    Observable<Boolean> visibilityObservable();

    /**
     * The second and third parameters are declared hidden and leave, whatever names callers use
     * for the values they pass.
     */
    void setPageState(@NonNull String pageName, boolean hidden, boolean leave);

    void clearPages();

    void setPageEnabled(@NonNull String pageName, boolean enabled);

    void setFragmentFocus(Fragment fragment, boolean focus);

    void setFragmentStatus(Fragment fragment, boolean active, boolean hidden);

    void pauseLogging();

    /**
     * Same arguments as logPageShow plus a final showParam flag.
     */
    void logPageShowDetail(@NonNull String pageName, boolean visible, String source, String key,
                     String sessionId, Boolean pageUrl, String pageType, boolean isLive, boolean showParam);

    void stopLogging();

    void setPageLeave(@NonNull String pageName, boolean leave);

    void setPageIndex(int index);

    void clearState();

    void logFragmentErrorFlag(Fragment fragment, Throwable error, boolean errorFlag);

    void setPageResumed(@NonNull String pageName, boolean resumed);

    /**
     * The third argument is a String declared error; FragmentLogDelegate passes null.
     */
    void setFragmentSource(Fragment fragment, boolean status, String error);

    void setFragmentAttached(Fragment fragment, boolean attached);

    void setPageName(@NonNull String pageName);

    void logPageErrorFlag(@NonNull String pageName, Throwable error, boolean errorFlag);

    void setPageReady(@NonNull String pageName, boolean ready);

    void setDuration(long duration);

    void setTag(String tag);

    void setPageHidden(@NonNull String pageName, boolean hidden);

    void logPageTransition(String fromPage, @NonNull String toPage, boolean transition);

    void setPageBackground(@NonNull String pageName, boolean background);

    void setFragmentDetached(Fragment fragment, boolean detached);

    /**
     * A null return means the fragment has no page name, and FragmentLogDelegate then drops the
     * event.
     */
    String getPageName(Fragment fragment);
}
