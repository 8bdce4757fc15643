/*
 * Applies the page title, the description and the left-bottom button's visibility from the
 * injected ScanParam. doBindView finds the title in the activity layout and the other two views in
 * the presenter's view. onBind updates each one only when it was found. Empty texts leave the
 * layout's existing text in place.
 */
package app.qrcode.scan;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import params.ScanParam;
import util.StringUtils;
import util.ViewBinder;

public class ScanTitlePresenter extends PresenterV2 {
    public ScanParam scanParam;
    public TextView titleView;
    public TextView desView;
    public View leftBotButton;

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, ScanTitlePresenter.class, "1")) {
            return;
        }
        this.scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ScanTitlePresenter.class, "3")) {
            return;
        }
        ScanParam scanParam = this.scanParam;
        // With no ScanParam, none of the three views is changed.
        if (scanParam != null) {
            setTextIfPresent(this.titleView, scanParam.mScanPageTitle);
            setTextIfPresent(this.desView, this.scanParam.mScanPageDes);
            View view = this.leftBotButton;
            if (view != null) {
                // mScanHideLeftBotBtn true gives GONE, so the button takes no space; false makes
                // it visible even if the layout hid it.
                view.setVisibility(this.scanParam.mScanHideLeftBotBtn ? View.GONE : View.VISIBLE);
            }
        }
    }

    public final void setTextIfPresent(TextView textView, String text) {
        if (PatchProxy.applyVoidTwoRefs(textView, text, this, ScanTitlePresenter.class, "4")) {
            return;
        }
        // A null view or an empty text, as StringUtils.isEmpty judges it, changes nothing, so the
        // default text stays.
        if (textView != null && !StringUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ScanTitlePresenter.class, "2")) {
            return;
        }
        if (getActivity() != null) {
            this.titleView = (TextView) getActivity().findViewById(R.id.qrcode_title);
        }
        this.desView = (TextView) ViewBinder.bindWidget(view, R.id.qrcode_scan_tips);
        this.leftBotButton = ViewBinder.bindWidget(view, R.id.qr_code_input);
    }
}
