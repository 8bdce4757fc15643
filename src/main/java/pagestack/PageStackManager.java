/*
 * Keeps the open activities as PageRecords, appended when each activity is created and removed
 * when it is destroyed. attach must run before any record exists. navigateBackTo finishes the
 * activities above a target record, newest first, and the build and describe methods turn the
 * stack into report params and text.
 */
package pagestack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's page stack: every open activity, oldest first, kept from the activity lifecycle once
 * attached to the application. tool.navigateBack closes the pages above the marked target page.
 */
public final class PageStackManager {
    public static final PageStackManager INSTANCE = new PageStackManager();
    /**
     * Copy-on-write iteration works on a snapshot, so the destroy callback can remove records
     * while looping without a ConcurrentModificationException.
     */
    public static final List<PageRecord> pageStack = new CopyOnWriteArrayList<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Application application;

    private PageStackManager() {
    }

    /** Starts following the application's activities, with an empty stack. */
    public synchronized void attach(Application application) {
        // Attaching the same application again registers nothing more; a different one clears the
        // stack and adds a second set of callbacks, while the earlier set stays on the old
        // application.
        if (this.application == application) {
            return;
        }
        this.application = application;
        pageStack.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                pageStack.add(new PageRecord(activity));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes every record of this activity; records whose weak reference was cleared
                // are not matched here.
                for (PageRecord page : pageStack) {
                    if (page.getActivity() == activity) {
                        pageStack.remove(page);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public List<PageRecord> getPages() {
        return pageStack;
    }

    public PageRecord getTopPage() {
        return pageStack.isEmpty() ? null : pageStack.get(pageStack.size() - 1);
    }

    /**
     * Closes every page above the target, the top one first; without animation when animated is
     * false. The fifth and sixth arguments and the two after them are the defaults a caller leaves
     * out (mask 48).
     */
    public static void navigateBackTo(PageStackManager manager, Context context, boolean animated,
            Map<String, Object> data, PageRecord target, Object unused, int flags, int mask, Object marker) {
        // A copy keeps the indexes fixed even if destroy callbacks remove records meanwhile.
        List<PageRecord> pages = new ArrayList<>(manager.getPages());
        // PageRecord does not override equals, so the target must be the same record object that
        // is in the stack.
        int index = pages.indexOf(target);
        if (index < 0) {
            throw new IllegalStateException("target page " + target.getName() + " is not in the page stack");
        }
        // With stack A, B, C, D and target B at index 1, D is finished and then C; B and A stay.
        for (int i = pages.size() - 1; i > index; i--) {
            Activity activity = pages.get(i).getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                if (!animated) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Runs inline on the main thread; otherwise it posts to the main handler and returns before
     * the runnable runs.
     */
    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public Map<String, String> buildSuccessParams(List<PageRecord> pages) {
        Map<String, String> params = new HashMap<>();
        // For pages A and B(target), this gives stackSize 2 and pageStack [A,B(target)].
        params.put("stackSize", String.valueOf(pages.size()));
        params.put("pageStack", describe(pages));
        return params;
    }

    public Map<String, String> buildFailParams(List<PageRecord> pages, int code) {
        Map<String, String> params = buildSuccessParams(pages);
        params.put("errorCode", String.valueOf(code));
        return params;
    }

    /** The names of the pages marked as target. */
    public String getTargetPageInfo() {
        List<PageRecord> targets = new ArrayList<>();
        for (PageRecord page : pageStack) {
            if (page.isTarget()) {
                targets.add(page);
            }
        }
        return describe(targets);
    }

    public String getPageStackInfo() {
        return describe(pageStack);
    }

    private static String describe(List<PageRecord> pages) {
        StringBuilder builder = new StringBuilder("[");
        for (PageRecord page : pages) {
            // Before the first name only the opening bracket is in the builder, so a comma goes
            // before each later name; an empty list gives [].
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(page.getName());
            if (page.isTarget()) {
                builder.append("(target)");
            }
        }
        return builder.append(']').toString();
    }
}
