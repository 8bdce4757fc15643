/*
 * Declares what a KRN page container offers its page: launch data, reload and close, view lookup,
 * request listeners, property updates, and the handlers and configs the page hands it.
 */
package container;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.kuaishou.krn.delegate.KrnDelegateConfig;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.page.KrnStateController;

import request.KrnRequestListener;
import topbar.TopBarConfig;

/**
 * A container that shows one KRN page and takes its settings.
 */
public interface KrnContainer {
    Object getKrnContext();

    LaunchModel getLaunchModel();

    void retry();

    void closePage(boolean withAnimation);

    View findViewById(int id);

    KrnDegradeHandler getDegradeHandler();

    void setDegradeHandler(KrnDegradeHandler handler);

    void setKrnStateController(KrnStateController controller);

    /**
     * The top-bar, transform and screenshot setters have empty defaults, so a container that lacks
     * these features can ignore them.
     */
    default void setKrnTopBarController(KrnTopBarController topBarController) {
    }

    default void setViewTransformDispatcher(KrnViewTransformDispatcher dispatcher) {
    }

    default void setScreenShotEnabled(boolean enabled) {
    }

    void addRequestListener(KrnRequestListener listener);

    void removeRequestListener(KrnRequestListener listener);

    void updateReactProperties(Bundle properties);

    void setAttachedWindow(Window window);

    /**
     * The handler set here may take over closing the page, and returns true when it did.
     */
    void setCloseHandler(KrnCloseHandler handler);

    void setKrnDelegateConfig(KrnDelegateConfig config);

    void setTopBarConfig(TopBarConfig config);
}
