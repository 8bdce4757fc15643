/*
 * Success handler for a mobile switch API call. If the presenter's activity is still running, it
 * sets the security state to 1, prepares a minimally styled popup builder with the mobile-login-on
 * texts and logs result 36/7/12. When the activity is finishing, nothing happens at all, including
 * the log. The ActionResponse is not read.
 */
package app.accountsecurity;

import dialog.PopupDialog;
import dialog.PopupHelper;

import app.feed.log.AnalyticsReporter;
import apimodel.ActionResponse;
import io.reactivex.functions.Consumer;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;
import com.kuaishou.llmerchant.R;

public final class RealNameDialogConsumer implements Consumer {
    /**
     * Presenter whose activity hosts the dialog; its activity is read again on every accept.
     */
    public final MobileSwitchPresenter presenter;

    @Override
    public final void accept(Object obj) {
        PresenterV2 presenter = this.presenter;
        ActionResponse apiResult = (ActionResponse) obj;
        if (!presenter.getActivity().isFinishing()) {
            AccountSecurityHelper.updateState(1);
            PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(presenter.getActivity());
            builder.setTitleTextRes(R.string.mobile_login_on_title);
            builder.setContentTextRes(R.string.mobile_login_on_content);
            builder.setPositiveTextRes(R.string.qrscan_mask_dialog_negative);
            PopupHelper.applyMinimalStyle(builder);
            AnalyticsReporter.logResult(36, 7, 12);
        }
    }

    public RealNameDialogConsumer(MobileSwitchPresenter presenter) {
        this.presenter = presenter;
    }
}
