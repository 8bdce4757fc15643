package krncontext;

import android.app.Activity;
import android.util.SparseArray;

import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.model.LaunchModel;

/**
 * The open KRN pages by their root view tag: a page registers when its root view is shown and
 * unregisters when it closes. The latest page context is kept for callers whose tag has none.
 */
public final class ReactInstanceProvider {
    private static final SparseArray<Page> PAGES = new SparseArray<>();
    private static volatile PageContext latestContext;

    private ReactInstanceProvider() {
    }

    /** One open page: its context, activity, launch model and delegate, and the FPS switch. */
    public static class Page {
        private final PageContext krnContext;
        private final Activity activity;
        private final LaunchModel launchModel;
        private final KrnDelegate krnDelegate;
        private volatile boolean fpsEnabled;

        public Page(PageContext krnContext, Activity activity, LaunchModel launchModel, KrnDelegate krnDelegate) {
            this.krnContext = krnContext;
            this.activity = activity;
            this.launchModel = launchModel;
            this.krnDelegate = krnDelegate;
        }

        public PageContext getKrnContext() {
            return krnContext;
        }

        public Activity getActivity() {
            return activity;
        }

        public LaunchModel getLaunchModel() {
            return launchModel;
        }

        public KrnDelegate getKrnDelegate() {
            return krnDelegate;
        }

        public void setFps(boolean enabled) {
            fpsEnabled = enabled;
        }
    }

    public static synchronized void register(int rootTag, Page page) {
        PAGES.put(rootTag, page);
        if (page.getKrnContext() != null) {
            latestContext = page.getKrnContext();
        }
    }

    public static synchronized void unregister(int rootTag) {
        Page page = PAGES.get(rootTag);
        PAGES.remove(rootTag);
        if (page != null && page.getKrnContext() == latestContext) {
            latestContext = null;
        }
    }

    public static synchronized Page findPage(int rootTag) {
        return PAGES.get(rootTag);
    }

    /** The page context of the tag: a registered page's, else one KRN keeps for the tag. */
    public static synchronized PageContext findContext(int rootTag) {
        Page page = PAGES.get(rootTag);
        if (page != null && page.getKrnContext() != null) {
            return page.getKrnContext();
        }
        return KrnContextManager.getKrnContext(rootTag);
    }

    /** The context of the open page whose engine runs reactContext, or null. */
    public static synchronized PageContext findPageContext(com.facebook.react.bridge.ReactContext reactContext) {
        for (int i = 0; i < PAGES.size(); i++) {
            PageContext context = PAGES.valueAt(i).getKrnContext();
            if (context != null && context.getReactInstanceManager() != null
                    && context.getReactInstanceManager().getCurrentReactContext() == reactContext) {
                return context;
            }
        }
        return null;
    }

    /** The context of the page opened last; the argument is not used. */
    public static PageContext findLatestContext(Object ignored) {
        return latestContext;
    }
}
