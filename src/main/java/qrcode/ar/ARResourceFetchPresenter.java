package qrcode.ar;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.qrcode.ar.ARScanState;
import app.search.SearchApiHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import response.ApiResponse;

/**
 * One of the AR scan page's presenters (QRARFragment adds it): fetches the current AR scan activity
 * once and hands it to the scan state (detectInfo), whose download presenter gets its model. The
 * activity id becomes the page's activity_id.
 */
public class ARResourceFetchPresenter extends PresenterV2 {
    public ARScanState context;

    @Override
    protected void doInject() {
        this.context = inject("KEY_AR_FRAGMENT_CONTEXT");
    }

    @Override
    protected void onBind() {
        autoDispose(SearchApiHolder.getApi().getScanResource()
                .map(ApiResponse::body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    context.currentUrl = info.mActivityId;
                    context.detectInfo.onNext(info);
                }, ResourceErrorLogger.INSTANCE));
    }
}
