package qrcode.ar;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.ar.ARLoadingFragment;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

import app.qrcode.ar.ARScanState;

/**
 * One of the AR scan page's presenters (QRARFragment adds it): shows the AR loading dialog while the
 * scan state's loading flag is true (ToggleConsumer) and takes it down when it turns false.
 */
public class QRARDownloadResourcePresenter extends PresenterV2 {
    public QRARFragment fragment;
    public ARScanState context;
    public ARLoadingFragment loadingFragment;

    @Override
    protected void doInject() {
        this.fragment = inject("FRAGMENT");
        this.context = inject("KEY_AR_FRAGMENT_CONTEXT");
    }

    @Override
    protected void onBind() {
        autoDispose(context.loading.subscribe(new ToggleConsumer(this), ResourceErrorLogger.INSTANCE));
    }

    @Override
    protected void onUnbind() {
        dismissLoading();
    }

    public void showLoading() {
        if (loadingFragment != null || fragment == null || !fragment.isAdded()) {
            return;
        }
        loadingFragment = new ARLoadingFragment();
        loadingFragment.show(fragment.getChildFragmentManager(), "ARLoadingFragment");
    }

    public void dismissLoading() {
        if (loadingFragment == null) {
            return;
        }
        loadingFragment.dismissAllowingStateLoss();
        loadingFragment = null;
    }
}
