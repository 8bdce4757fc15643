package container;

import android.view.View;

import com.kuaishou.krn.model.LaunchModel;

/**
 * Shows or hides the top bar over a KRN page's error view: the bar is kept with a back button
 * while the page cannot show its own.
 */
public class KrnTopBarController {
    public final View errorView;
    public final LaunchModel launchModel;
    public final KrnTopBarDelegate delegate;
    public boolean shown;

    public KrnTopBarController(View errorView, LaunchModel launchModel, KrnTopBarDelegate delegate) {
        this.errorView = errorView;
        this.launchModel = launchModel;
        this.delegate = delegate;
    }

    public void show() {
        shown = true;
        if (delegate.config != null && errorView != null) {
            errorView.setPadding(0, delegate.config.heightPx(errorView.getContext()), 0, 0);
        }
    }

    public void hide() {
        shown = false;
        if (errorView != null) {
            errorView.setPadding(0, 0, 0, 0);
        }
    }
}
