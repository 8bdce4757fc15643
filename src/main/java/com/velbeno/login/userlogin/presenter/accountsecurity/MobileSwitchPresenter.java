package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.framework.model.router.RouteType;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.accountsecurity.ErrorConsumer;
import app.accountsecurity.RealNameDialogConsumer;
import app.accountsecurity.SwitchResultConsumer;
import app.accountsecurity.VerifyFailureConsumer;
import app.login5.LoginApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import login3.MerchantNetworkConfig;
import network.FactoryRegistry;
import route.RouteDefinition;
import userinfo.UserMobileInfo;
import util.StringUtils;
import util.ViewBinder;

/**
 * The mobile-login switch of the account-security page. It shows the kept security state and
 * follows its changes; a slide asks the server to turn mobile login on or off.
 */
public class MobileSwitchPresenter extends PresenterV2 {
    public SlipSwitchButton switchButton;
    public final SlipSwitchButton.OnSwitchChangeListener switchListener = (button, on) -> onSwitchChanged(on);

    @Override
    public void doBindView(View view) {
        switchButton = ViewBinder.bind(view, R.id.mobile_login_switch);
    }

    @Override
    public void onBind() {
        updateSwitch();
        addDisposable(AccountSecurityHelper.observeState().subscribe(new SwitchResultConsumer(this)));
    }

    static LoginApi api() {
        return FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), LoginApi.class);
    }

    /** A slide: on needs a bound mobile number; the switch shows the outcome of the request. */
    void onSwitchChanged(boolean on) {
        if (on && StringUtils.isEmpty(UserMobileInfo.getMobile())) {
            onSwitchFailed(true);
            return;
        }
        if (on) {
            addDisposable(api().switchMobileLogin(true).map(response -> response.body())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RealNameDialogConsumer(this), error -> onSwitchFailed(true)));
        } else {
            addDisposable(api().switchMobileLogin(false).map(response -> response.body())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VerifyFailureConsumer(this), new ErrorConsumer(this)));
        }
    }

    /** Shows the given state on the switch, without telling its listener. */
    public void setSwitchState(boolean on) {
        switchButton.setOnSwitchChangeListener(null);
        switchButton.setSwitch(on);
        switchButton.setOnSwitchChangeListener(switchListener);
    }

    /** A request for the given state failed: the switch goes back to the other one. */
    public void onSwitchFailed(boolean requested) {
        setSwitchState(!requested);
    }

    /** Shows the kept security state on the switch and listens to it again. */
    public void updateSwitch() {
        setSwitchState(AccountSecurityHelper.getState() == 1);
    }
}
