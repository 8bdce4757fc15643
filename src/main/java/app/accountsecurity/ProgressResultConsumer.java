/*
 * Success handler for a mobile switch action. Unless PatchProxy handles the step, it turns the
 * switch on, logs result 36/7/12, sets the security state to 1 and prepares a minimally styled
 * popup builder. The progress fragment is dismissed in either case. The LoginResponse is cast but
 * its contents are not read.
 */
package app.accountsecurity;

import dialog.PopupDialog;
import dialog.PopupHelper;

import app.feed.log.AnalyticsReporter;
import loginmodel.LoginResponse;
import io.reactivex.functions.Consumer;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchAction;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;

import java.util.Objects;
import com.kuaishou.llmerchant.R;

public final class ProgressResultConsumer implements Consumer {
    public final MobileSwitchAction presenter;
    public final ProgressFragment progress;

    @Override
    public final void accept(Object obj) {
        MobileSwitchAction presenter = this.presenter;
        ProgressFragment progress = this.progress;
        LoginResponse loginResponse = (LoginResponse) obj;
        // The work below goes through the action's switchPresenter, which must be non-null.
        Objects.requireNonNull(presenter.switchPresenter);
        // When PatchProxy handles this step, the switch update, logging and dialog builder are all
        // skipped, but the progress below is still dismissed.
        if (!PatchProxy.applyVoid(presenter.switchPresenter, MobileSwitchPresenter.class, "16")) {
            presenter.switchPresenter.setSwitchState(true);
            AnalyticsReporter.logResult(36, 7, 12);
            AccountSecurityHelper.updateState(1);
            PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(presenter.switchPresenter.getActivity());
            builder.setTitleTextRes(R.string.mobile_login_on_title);
            builder.setContentTextRes(R.string.mobile_login_on_content);
            builder.setPositiveTextRes(R.string.qrscan_mask_dialog_negative);
            PopupHelper.applyMinimalStyle(builder);
        }
        // Dismissal sits outside the branch, so the progress never stays on screen after a result
        // arrives.
        progress.dismiss();
    }

    public ProgressResultConsumer(MobileSwitchAction presenter, ProgressFragment progress) {
        this.presenter = presenter;
        this.progress = progress;
    }
}
