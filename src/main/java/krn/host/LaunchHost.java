package krn.host;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;

import com.kuaishou.krn.delegate.KrnDelegateConfig;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.page.KrnStateController;

import container.KrnDegradeHandler;
import krn.monitor.MonitorManager;
import topbar.TopBarConfig;

/**
 * A view that loads and shows one KRN page, and takes its settings and listeners.
 */
public interface LaunchHost extends launch.LaunchHost {
    KrnDegradeHandler getDegradeHandler();

    LaunchModel getLaunchModel();

    @Override
    Activity getActivity();

    Object getKrnContext();

    void retry();

    void setUserVisibleHint(boolean isVisibleToUser);

    void setAttachedWindow(Window window);

    void setCloseHandler(CloseHandler handler);

    void setDegradeHandler(KrnDegradeHandler handler);

    void setKrnDelegateConfig(KrnDelegateConfig config);

    void setKrnStateController(KrnStateController controller);

    void setTopBarConfig(TopBarConfig config);

    void addListener(MonitorManager listener);

    void removeListener(MonitorManager listener);

    void onCreate(Bundle bundle);

    void load(Activity activity, LaunchModel launchModel);

    void loadWithOwner(Activity activity, LifecycleOwner owner, LaunchModel launchModel);

    void showRealContainerView(Activity activity, LifecycleOwner owner, LaunchModel launchModel,
            MonitorManager listener);

    /** Loads the page off the first frame; readyCallback hears when it is ready. */
    void loadAsync(Activity activity, LifecycleOwner owner, LaunchModel launchModel,
            MonitorManager listener, PageTrackerCache readyCallback);

    /** A view host does not keep the degrade mark. */
    @Override
    default void setDegradeHandled(boolean handled) {
    }
}
