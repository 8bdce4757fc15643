package krncontext;

import com.facebook.react.ReactInstanceManager;

/**
 * A running KRN page, as bridges and lifecycle listeners see it: its engine, host, bundle and
 * logger. What a page does not know yet is null (or 0).
 */
public interface PageContext {
    default ReactInstanceManager getReactInstanceManager() {
        return null;
    }

    /** The fragment (or view) that hosts the page. */
    default Object getPage() {
        return null;
    }

    /** The container the page runs in, which its bridge contexts are tied to; null when unknown. */
    default krncontainer.LaunchHost getContainer() {
        return null;
    }

    /** What the page was launched with; null when unknown. */
    default com.kuaishou.krn.model.LaunchModel getLaunchModel() {
        return null;
    }

    default PageLogger getPageLogger() {
        return null;
    }

    default String getBundleId() {
        return null;
    }

    default String getComponentName() {
        return null;
    }

    default int getVersionCode() {
        return 0;
    }

    default String getBundleVersion() {
        return null;
    }

    /** The page that shows this context's bundle; null when none is known. */
    default krnpage.KrnPage getKrnPage() {
        return null;
    }

    /** Whether the page's React instance is ready to run it. */
    default boolean isReady() {
        return false;
    }

    /** Whether the page's bundle has finished loading. */
    default boolean isLoadCompleted() {
        return false;
    }

    /** Where the page's errors are collected; null when nothing collects them. */
    default tracker.ErrorSink getErrorSink() {
        return null;
    }

    /** Tracks the page's load; null when it is not tracked. */
    default krntrack.PageTracker getPageTracker() {
        return null;
    }

    /** The bundle the page loads into its runtime; null when none is known. */
    default bundle.BundleInfo getBundleMeta() {
        return null;
    }

    /** Identifies this page among the open ones. */
    default String getPageKey() {
        return getBundleId() + "/" + getComponentName() + "@" + System.identityHashCode(this);
    }
}
