/*
 * Routes each mask request from the mask subject. A non-null request with
 * mIsUsedForVoucherExchange set is stored on the presenter and the show task is posted. Anything
 * else, null included, posts the dismiss task instead.
 */
package app.qrcode.scan;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import qrcode.ScanParamsBuilder;
import util.FeatureUtil;

public final class ScanMaskConsumer implements Consumer {
    public final ScanMaskPresenter presenter;

    public ScanMaskConsumer(ScanMaskPresenter scanMaskPresenter) {
        this.presenter = scanMaskPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ScanMaskPresenter scanMaskPresenter = this.presenter;
        ScanParamsBuilder maskResult = (ScanParamsBuilder) obj;
        if (maskResult != null && maskResult.mIsUsedForVoucherExchange) {
            if (!PatchProxy.applyVoidOneRefs(maskResult, scanMaskPresenter, ScanMaskPresenter.class, "8")) {
                // Stored before posting, because ShowMaskDialogTask reads maskResult only when it
                // runs; a newer request that arrives first replaces it.
                scanMaskPresenter.maskResult = maskResult;
                FeatureUtil.post(scanMaskPresenter.showMaskTask);
            }
        } else if (!PatchProxy.applyVoid(scanMaskPresenter, ScanMaskPresenter.class, "6")) {
            FeatureUtil.post(scanMaskPresenter.dismissPopupTask);
        }
    }
}
