// Stands in for the gateway pay SDK's bridge module (the "pay" bridge that pages call), a billing
// service that is not rebuilt here. No payment, deposit, recharge, withdrawal or account binding
// can be made on this machine: every call with a callback answers unpaid (UNPAID, with a message),
// and calls without one do nothing.
package gatewaypay;

import android.app.Activity;

import app.pay.PayApi;
import app.pay.PayUtils;

import bridge.BridgeCallback;
import bridgecontext.BridgeContext;
import coinrecharge.KwaiCoinRechargeParams;
import com.velbeno.gateway.pay.params.GatewayPayInputParams;
import com.velbeno.gifshow.model.response.WalletInfoResponse;
import jsmodel.BridgeResult;
import jsmodel.SfBindWithdrawTypeResult;
import kspaywebview.KspayWebViewParams;
import paymodel.AuthThirdPartyParams;
import paymodel.BindWithdrawTypeParams;
import paymodel.ContractParams;
import paymodel.CouponPayParams;
import paymodel.DepositResult;
import paymodel.GatewayPayResult;
import paymodel.HalfScreenRechargeParams;
import paymodel.KsCoinDepositParams;
import paymodel.KspayOrderPrepayParams;
import paymodel.KspayOrderPrepayResult;
import paymodel.NebulaGatewayWithdrawParams;
import paymodel.OneStepPayParams;
import payresponse.AuthThirdPartyResult;
import payresponse.CouponPayResult;
import payresponse.KsCoinDepositResult;
import sdkcheck.HasImportSdkParams;
import withdrawmodel.GatewayWithdrawParams;
import withdrawmodel.SfBindWithdrawTypeParams;

/**
 * Answers the pay bridge without any billing service: every call that takes a callback reports the
 * error code UNPAID with UNPAID_MESSAGE, and no result type is ever delivered, so page code
 * waiting for a deposit, pay, prepay or withdraw result always sees a failure. The module name is
 * the business type that PayUtils gives for this object.
 */
public class GatewayPayBridge implements PayApi {
    public static final int UNPAID = -1;
    public static final String UNPAID_MESSAGE = "unpaid: no payment service on this device";

    /**
     * A null callback is skipped, so a caller that passes none gets no answer at all, not even the
     * unpaid error.
     */
    private static void unpaid(BridgeCallback<?> callback) {
        if (callback != null) {
            callback.onError(UNPAID, UNPAID_MESSAGE);
        }
    }

    @Override
    public String getBizType() {
        return PayUtils.getBizType(this);
    }

    @Override
    public String getModuleName() {
        return getBizType();
    }

    @Override
    public void hasImportSdk(BridgeContext bridgeContext, Activity activity, HasImportSdkParams params, BridgeCallback<BridgeResult> callback) {
        unpaid(callback);
    }

    @Override
    public void startDeposit(BridgeContext bridgeContext, Activity activity, GatewayPayInputParams params, BridgeCallback<DepositResult> callback) {
        unpaid(callback);
    }

    @Override
    public void startGatewayPay(BridgeContext bridgeContext, Activity activity, GatewayPayInputParams params, BridgeCallback<GatewayPayResult> callback) {
        unpaid(callback);
    }

    @Override
    public void startKspayOrderPrepay(BridgeContext bridgeContext, Activity activity, KspayOrderPrepayParams params, BridgeCallback<KspayOrderPrepayResult> callback) {
        unpaid(callback);
    }

    @Override
    public void openKspayWebView(BridgeContext bridgeContext, Activity activity, KspayWebViewParams params, BridgeCallback<String> callback) {
        unpaid(callback);
    }

    @Override
    public void authThirdPartyAccount(BridgeContext bridgeContext, Activity activity, AuthThirdPartyParams params, String authUrl, BridgeCallback<AuthThirdPartyResult> callback) {
        unpaid(callback);
    }

    @Override
    public void bindWithdrawType(BridgeContext bridgeContext, Activity activity, BindWithdrawTypeParams params, BridgeCallback<BridgeResult> callback) {
        unpaid(callback);
    }

    @Override
    public void sfBindWithdrawType(BridgeContext bridgeContext, Activity activity, SfBindWithdrawTypeParams params, BridgeCallback<SfBindWithdrawTypeResult> callback) {
        unpaid(callback);
    }

    @Override
    public void startGatewayWithdraw(BridgeContext bridgeContext, Activity activity, GatewayWithdrawParams params) {
    }

    @Override
    public void nebulaStartGatewayWithdraw(BridgeContext bridgeContext, Activity activity, NebulaGatewayWithdrawParams params, BridgeCallback<String> callback) {
        unpaid(callback);
    }

    @Override
    public void startOneStepPay(BridgeContext bridgeContext, Activity activity, OneStepPayParams params, BridgeCallback<BridgeResult> callback) {
        unpaid(callback);
    }

    @Override
    public void contract(BridgeContext bridgeContext, ContractParams params, BridgeCallback<BridgeResult> callback) {
        unpaid(callback);
    }

    @Override
    public void startHalfScreenRecharge(BridgeContext bridgeContext, Activity activity, HalfScreenRechargeParams params, BridgeCallback<BridgeResult> callback) {
        unpaid(callback);
    }

    @Override
    public void startKwaiCoinRecharge(BridgeContext bridgeContext, Activity activity, KwaiCoinRechargeParams params) {
    }

    @Override
    public void couponPay(BridgeContext bridgeContext, Activity activity, CouponPayParams params, BridgeCallback<CouponPayResult> callback) {
        unpaid(callback);
    }

    @Override
    public void ksCoinDeposit(BridgeContext bridgeContext, Activity activity, KsCoinDepositParams params, BridgeCallback<KsCoinDepositResult> callback) {
        unpaid(callback);
    }

    @Override
    public void updateWalletInfo(BridgeContext bridgeContext, WalletInfoResponse params, String authUrl) {
    }
}
