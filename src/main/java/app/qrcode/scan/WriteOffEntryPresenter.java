/*
 * Controls the manual-entry view on the scan page. doBindView finds qr_code_input. onCreate
 * injects the scan parameters and, unless BusinessAuthHelper authorizes the page source, shows the
 * view with a click listener. That listener starts a VIEW intent for a fixed URI and finishes the
 * scan activity.
 */
package app.qrcode.scan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import module.loader.BusinessAuthHelper;
import params.ScanParam;
import util.ViewBinder;

public class WriteOffEntryPresenter extends PresenterV2 {
    public View inputView;
    public ScanParam scanParam;

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, WriteOffEntryPresenter.class, "1")) {
            return;
        }
        ScanParam scanParam2 = (ScanParam) inject("KEY_SCAN_PARAM");
        this.scanParam = scanParam2;
        // A null inputView ends setup after storing the parameters, with no visibility or listener
        // set.
        if (this.inputView == null) {
            return;
        }
        // Authorized sources get the view set to GONE and no click listener.
        if (BusinessAuthHelper.isAuthorized(scanParam2.mScanPageSource)) {
            this.inputView.setVisibility(View.GONE);
            return;
        }
        this.inputView.setVisibility(View.VISIBLE);
        this.inputView.setOnClickListener(new com.velbeno.gifshow.widget.SafeClickListener() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Without an activity the click does nothing; with one, the scan activity finishes
                // right after the new activity is started.
                if (WriteOffEntryPresenter.this.getActivity() != null) {
                    WriteOffEntryPresenter.this.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("llmerchant://krn?bundleId=SyvoRaMerchantWriteOff&componentName=Number&themeStyle=1")));
                    WriteOffEntryPresenter.this.getActivity().finish();
                }
            }
        });
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, WriteOffEntryPresenter.class, "2")) {
            return;
        }
        // inputView is looked up here; onCreate reads it and skips all view setup if it is null.
        this.inputView = ViewBinder.find(view, R.id.qr_code_input);
    }
}
