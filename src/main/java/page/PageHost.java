package page;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.WebEventDispatcher;
import com.velbeno.utility.Log;

import java.util.List;

import container.KrnContainer;

/**
 * The pages of the current screen by view tag (a page's root view id): the screen that shows one,
 * closing one, hiding or showing one, and sending a web page an event. Also named by the IOC tables (com.kwai.asuka.ioc) for
 * createPlugin(-1986139969).
 */
public class PageHost {
    public static final PageHost INSTANCE = new PageHost();

    /** The current screen when it shows the page, else null. */
    public Activity findActivity(int viewTag) {
        return findView(viewTag) != null ? ActivityContext.getInstance().getCurrentActivity() : null;
    }

    /** Closes the page: its KRN container, else the screen whose content it is. */
    public void closePage(int viewTag, boolean withAnimation) {
        Activity activity = findActivity(viewTag);
        if (activity == null) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            KrnContainer container = findContainer(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), viewTag);
            if (container != null) {
                container.closePage(withAnimation);
                return;
            }
        }
        activity.finish();
    }

    public void setTagVisible(int viewTag, boolean visible) {
        View view = findView(viewTag);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Sends an event of type with its data to the web page that the tagged view is or holds. */
    public void dispatchEvent(int viewTag, String type, String data) {
        YodaBaseWebView webView = findWebView(findView(viewTag));
        if (webView == null) {
            Log.i("PageHost", "no web page for view tag " + viewTag);
            return;
        }
        WebEventDispatcher.getInstance().dispatchEvent(webView, type, data);
    }

    private YodaBaseWebView findWebView(View view) {
        if (view instanceof YodaBaseWebView) {
            return (YodaBaseWebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                YodaBaseWebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View findView(int viewTag) {
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity == null || viewTag == 0 || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(viewTag);
    }

    private KrnContainer findContainer(List<Fragment> fragments, int viewTag) {
        for (Fragment fragment : fragments) {
            View root = fragment.getView();
            if (root == null || root.findViewById(viewTag) == null) {
                continue;
            }
            KrnContainer inner = findContainer(fragment.getChildFragmentManager().getFragments(), viewTag);
            if (inner != null) {
                return inner;
            }
            if (fragment instanceof KrnContainer) {
                return (KrnContainer) fragment;
            }
        }
        return null;
    }
}
