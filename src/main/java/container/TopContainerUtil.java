package container;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwai.framework.activitycontext.ActivityContext;

/**
 * The container on top of the popup stack: the front activity's decor view, into which popups
 * that are not added to their own window are laid, so a view added there shows above them.
 */
public final class TopContainerUtil {
    private TopContainerUtil() {
    }

    /** Null when no activity is in front. */
    public static ViewGroup getTopContainer() {
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }
}
