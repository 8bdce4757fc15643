package container;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.view.KrnRootFrameLayout;

import topbar.TopBarConfig;

/**
 * What the top bar of a KRN page needs: its page, root view, launch model and config.
 */
public class KrnTopBarDelegate {
    public final Fragment fragment;
    public final KrnRootFrameLayout rootLayout;
    public final LaunchModel launchModel;
    public final TopBarConfig config;

    public KrnTopBarDelegate(Fragment fragment, KrnRootFrameLayout rootLayout, LaunchModel launchModel,
            TopBarConfig config) {
        this.fragment = fragment;
        this.rootLayout = rootLayout;
        this.launchModel = launchModel;
        this.config = config;
    }
}
