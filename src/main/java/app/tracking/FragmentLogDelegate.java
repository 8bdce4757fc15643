/*
 * Static helpers that turn fragment-level events into page-level calls on a FragmentLogger. Most
 * helpers first ask the logger for the fragment's page name and skip the call entirely when that
 * name is null, so fragments without a page name produce no logging. reportFragment and reportPage
 * skip that lookup and call the logger directly. The logger is passed in on each call, and the
 * delegate holds no state.
 */
package app.tracking;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

public final class FragmentLogDelegate {

    /**
     * Forwards to logPageException; reportFailure below forwards the same kind of arguments to
     * logPageError instead.
     */
    public static void reportError(FragmentLogger logger, Fragment fragment, Throwable error) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.logPageException(pageName, error);
        }
    }

    public static void reportVisible(FragmentLogger logger, Fragment fragment, boolean isVisible) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageVisible(pageName, isVisible);
        }
    }

    public static void reportFailure(FragmentLogger logger, Fragment fragment, Throwable error) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.logPageError(pageName, error);
        }
    }

    /**
     * The flag reaches the logger through setPageResumed.
     */
    public static void reportActive(FragmentLogger logger, Fragment fragment, boolean isActive) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageResumed(pageName, isActive);
        }
    }

    /**
     * hasFocus is forwarded unchanged to setPageLeave.
     */
    public static void reportFocus(FragmentLogger logger, Fragment fragment, boolean hasFocus) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageLeave(pageName, hasFocus);
        }
    }

    public static void reportEnabled(FragmentLogger logger, Fragment fragment, boolean isEnabled) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageEnabled(pageName, isEnabled);
        }
    }

    public static void reportSelected(FragmentLogger logger, Fragment fragment, boolean isSelected) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageSelected(pageName, isSelected);
        }
    }

    /**
     * isState is forwarded to setPageBackground.
     */
    public static void reportState(FragmentLogger logger, Fragment fragment, boolean isState) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageBackground(pageName, isState);
        }
    }

    public static void reportHidden(FragmentLogger logger, Fragment fragment, boolean isHidden) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageHidden(pageName, isHidden);
        }
    }

    /**
     * Works on the fragment directly with a null error argument, so it runs even when getPageName
     * would return null.
     */
    public static void reportFragment(FragmentLogger logger, Fragment fragment, boolean isAdd) {
        logger.setFragmentSource(fragment, isAdd, null);
    }

    /**
     * pageName is used as given, with no lookup or null check; all optional show arguments are
     * null and the final flag is false.
     */
    public static void reportPage(@NonNull FragmentLogger logger, String pageName, boolean isAdd) {
        logger.logPageShow(pageName, isAdd, null, null, null, null, null, false);
    }

    public static void reportErrorFlag(FragmentLogger logger, Fragment fragment, Throwable error, boolean isError) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.logPageErrorFlag(pageName, error, isError);
        }
    }

    /**
     * Positional forwarding: isActive fills setPageState's second parameter and isHidden its
     * third.
     */
    public static void reportPair(FragmentLogger logger, Fragment fragment, boolean isActive, boolean isHidden) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.setPageState(pageName, isActive, isHidden);
        }
    }

    /**
     * source is passed as the fifth logPageShow argument, the parameter declared sessionId; the
     * others are null and the final flag is false.
     */
    public static void reportSource(FragmentLogger logger, Fragment fragment, boolean isAdd, String source) {
        String pageName = logger.getPageName(fragment);
        if (pageName != null) {
            logger.logPageShow(pageName, isAdd, null, null, source, null, null, false);
        }
    }
}
