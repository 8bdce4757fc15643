/*
 * Continues a mobile switch after the risk-checking activity returns. On RESULT_OK it reads the
 * RiskCheckingResult from the intent, builds a request body from the stored country code and
 * encoded mobile number, and runs a MobileSwitchAction with it. On any other result it reports the
 * switch failure for the captured state. A PatchProxy check can take over the whole request step.
 */
package app.accountsecurity;

import android.content.Intent;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchAction;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;

import java.util.HashMap;
import java.util.Objects;

import callback.ActivityResultListener;
import loginutil.LoginHelper;
import model.RiskCheckingResult;
import userinfo.UserMobileInfo;
import util.StringUtils;

public final class RiskCheckResultCallback implements ActivityResultListener {
    public final MobileSwitchPresenter presenter;
    /**
     * Requested switch state, forwarded both to the action and to onSwitchFailed.
     */
    public final boolean enabled;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        MobileSwitchPresenter presenter = this.presenter;
        boolean enabled = this.enabled;
        Objects.requireNonNull(presenter);
        // -1 is Activity.RESULT_OK; cancelling the check takes the else branch.
        if (resultCode == -1) {
            // On success, data must be non-null and carry KEY_RISK_CHECKING_RESULT, since it is
            // read without a check.
            RiskCheckingResult riskResult = (RiskCheckingResult) data.getSerializableExtra("KEY_RISK_CHECKING_RESULT");
            if (PatchProxy.applyVoidObjectBoolean(MobileSwitchPresenter.class, "14", presenter, riskResult, enabled)) {
                return;
            }
            String phone = UserMobileInfo.getMobile();

            String countryCode = UserMobileInfo.getCountryCode();
            HashMap<String, String> requestBodyMap = new HashMap<>();
            // The country code is normalised with emptyIfNull, and the mobile is passed through
            // LoginHelper.encodeMobile rather than sent as stored.
            requestBodyMap.put("mobileCountryCode", StringUtils.emptyIfNull(countryCode));
            requestBodyMap.put("mobile", LoginHelper.encodeMobile(phone));

            AccountSecurityHelper.execute(new MobileSwitchAction(presenter, requestBodyMap, riskResult, enabled));
        } else {
            presenter.onSwitchFailed(enabled);
        }
    }

    public RiskCheckResultCallback(MobileSwitchPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }
}
