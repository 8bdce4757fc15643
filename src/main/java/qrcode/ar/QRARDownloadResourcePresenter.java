package qrcode.ar;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.plugin.impl.search.util.SearchLoadPolicy;
import com.velbeno.plugin.qrcode.api.ar.ARLoadingFragment;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

import java.io.File;

import app.qrcode.ar.ARScanState;
import env.AppEnvironment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import locator.ServiceLocator;
import pluginload.PluginLoadService;
import resource.DownloadableResource;

/**
 * One of the AR scan page's presenters (QRARFragment adds it): shows the AR loading dialog while the
 * scan state's loading flag is true (ToggleConsumer) and takes it down when it turns false. For the
 * activity the page fetched (detectInfo) it gets the model (ResourceConsumer), then checks the
 * scanner's plugins; the model folder goes out as resultText and the check as scanning.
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
        autoDispose(context.detectInfo.subscribe(new ResourceConsumer(this), ResourceErrorLogger.INSTANCE));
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

    /** The model is in its folder: hand the folder on, then make sure the scanner's plugins are there. */
    public void onResourceDownloaded(DownloadableResource resource) {
        File modelDir = new File(AppEnvironment.getAppContext().getFilesDir(), resource.getResourceName());
        context.resultText.onNext(modelDir.getAbsolutePath());
        autoDispose(((PluginLoadService) ServiceLocator.get(5639491))
                .load(SearchLoadPolicy.SILENT, "qrcode", "qrcode_product_objdetect")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSoDownloadChecked, new ErrorResetConsumer(this)));
    }

    /** The end of the preparation: loading goes away and scanning may start only if the plugins are there. */
    public void onSoDownloadChecked(boolean loaded) {
        dismissLoading();
        context.scanning.onNext(loaded);
    }
}
