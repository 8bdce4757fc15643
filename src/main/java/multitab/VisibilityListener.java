package multitab;

import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

import host.KrnStateListener;

/** The header page was shown or hidden: the multi-tab page measures its header again. */
public final class VisibilityListener implements KrnStateListener {
    public final KrnMultiTabFragment fragment;

    public VisibilityListener(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
        fragment.headerLoaded = true;
        fragment.dispatchRnVisibility(true);
    }

    @Override
    public void onHide() {
        fragment.dispatchRnVisibility(false);
    }
}
