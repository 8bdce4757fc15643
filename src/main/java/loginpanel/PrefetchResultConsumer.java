package loginpanel;

import com.velbeno.gifshow.fragment.ProgressFragment;

/**
 * The number prefetch ended (or timed out): the loading dialog closes and one-key login opens
 * either way.
 */
public final class PrefetchResultConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public final LoginPanelPresenter presenter;
    public final ProgressFragment fragment;

    public PrefetchResultConsumer(LoginPanelPresenter loginPanelPresenter, ProgressFragment fragment) {
        this.presenter = loginPanelPresenter;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean prefetched) {
        this.fragment.dismissAllowingStateLoss();
        this.presenter.launchPhoneOneKeyLogin();
    }
}
