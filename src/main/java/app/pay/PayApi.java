/*
 * Declares the payment bridge methods that bridge callers reach by the names in each BridgeMethod
 * annotation, covering deposits, gateway pay and withdraw, third-party account auth, withdraw-type
 * binding, recharges, coupon pay and wallet info updates. Each method receives the BridgeContext
 * of the call, and all but contract and updateWalletInfo also receive the Activity to run in;
 * BridgeParam marks the arguments supplied by the caller. Results go back through a typed
 * BridgeCallback, except for startGatewayWithdraw, startKwaiCoinRecharge and updateWalletInfo,
 * which take no callback.
 */
package app.pay;

import android.app.Activity;

import bridge.BridgeApi;
import bridge.BridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import bridgecontext.BridgeContext;

import coinrecharge.KwaiCoinRechargeParams;

import com.velbeno.gateway.pay.params.GatewayPayInputParams;
import com.velbeno.gifshow.model.response.WalletInfoResponse;

import jsmodel.BridgeResult;
import jsmodel.SfBindWithdrawTypeResult;

import kspaywebview.KspayWebViewParams;

import org.jetbrains.annotations.NotNull;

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

public interface PayApi extends BridgeApi {

    /**
     * 支付bizType标记
     */
    @Override
    @NotNull
    String getBizType();

    /**
     * Answers with a generic BridgeResult rather than a dedicated result type.
     */
    @BridgeMethod("hasImportSdk")
    void hasImportSdk(BridgeContext bridgeContext, Activity activity, @BridgeParam HasImportSdkParams params, BridgeCallback<BridgeResult> callback);

    /**
     * Takes the same GatewayPayInputParams as startGatewayPay but reports a DepositResult; the
     * gateway variant reports GatewayPayResult and marks its callback NonNull.
     */
    @BridgeMethod("startDeposit")
    void startDeposit(BridgeContext bridgeContext, Activity activity, @BridgeParam GatewayPayInputParams params, BridgeCallback<DepositResult> callback);

    @BridgeMethod("startGatewayPay")
    void startGatewayPay(BridgeContext bridgeContext, Activity activity, @BridgeParam GatewayPayInputParams params, @androidx.annotation.NonNull BridgeCallback<GatewayPayResult> callback);

    @BridgeMethod("startKspayOrderPrepay")
    void startKspayOrderPrepay(BridgeContext bridgeContext, Activity activity, @BridgeParam KspayOrderPrepayParams params, BridgeCallback<KspayOrderPrepayResult> callback);

    @BridgeMethod("openKspayWebView")
    void openKspayWebView(BridgeContext bridgeContext, Activity activity, @BridgeParam KspayWebViewParams params, BridgeCallback<String> callback);

    /**
     * Takes authUrl as a second bridge parameter next to the params object.
     */
    @BridgeMethod("authThirdPartyAccount")
    void authThirdPartyAccount(BridgeContext bridgeContext, Activity activity, @BridgeParam AuthThirdPartyParams params, @BridgeParam String authUrl, BridgeCallback<AuthThirdPartyResult> callback);

    /**
     * Answers with a plain BridgeResult, while sfBindWithdrawType takes its own params type and
     * reports SfBindWithdrawTypeResult.
     */
    @BridgeMethod("bindWithdrawType")
    void bindWithdrawType(BridgeContext bridgeContext, Activity activity, @BridgeParam BindWithdrawTypeParams params, BridgeCallback<BridgeResult> callback);

    @BridgeMethod("sfBindWithdrawType")
    void sfBindWithdrawType(BridgeContext bridgeContext, Activity activity, @BridgeParam SfBindWithdrawTypeParams params, BridgeCallback<SfBindWithdrawTypeResult> callback);

    /**
     * Takes no callback, so nothing is reported back through this method;
     * nebulaStartGatewayWithdraw instead returns a String result.
     */
    @BridgeMethod("startGatewayWithdraw")
    void startGatewayWithdraw(BridgeContext bridgeContext, Activity activity, @BridgeParam GatewayWithdrawParams params);

    @BridgeMethod("nebulaStartGatewayWithdraw")
    void nebulaStartGatewayWithdraw(BridgeContext bridgeContext, Activity activity, @BridgeParam NebulaGatewayWithdrawParams params, BridgeCallback<String> callback);

    @BridgeMethod("startOneStepPay")
    void startOneStepPay(BridgeContext bridgeContext, Activity activity, @BridgeParam OneStepPayParams params, BridgeCallback<BridgeResult> callback);

    /**
     * One of only two methods with no Activity parameter, the other being updateWalletInfo.
     */
    @BridgeMethod("contract")
    void contract(BridgeContext bridgeContext, @BridgeParam ContractParams params, BridgeCallback<BridgeResult> callback);

    @BridgeMethod("startHalfScreenRecharge")
    void startHalfScreenRecharge(BridgeContext bridgeContext, Activity activity, @BridgeParam HalfScreenRechargeParams params, BridgeCallback<BridgeResult> callback);

    /**
     * Like startGatewayWithdraw, it takes no callback.
     */
    @BridgeMethod("startKwaiCoinRecharge")
    void startKwaiCoinRecharge(BridgeContext bridgeContext, Activity activity, @BridgeParam KwaiCoinRechargeParams params);

    @BridgeMethod("couponPay")
    void couponPay(BridgeContext bridgeContext, Activity activity, @BridgeParam CouponPayParams params, BridgeCallback<CouponPayResult> callback);

    /**
     * Both params and callback are marked NonNull, so callers must supply them.
     */
    @BridgeMethod("ksCoinDeposit")
    void ksCoinDeposit(BridgeContext bridgeContext, Activity activity, @BridgeParam @androidx.annotation.NonNull KsCoinDepositParams params, @androidx.annotation.NonNull BridgeCallback<KsCoinDepositResult> callback);

    /**
     * Takes a WalletInfoResponse and an authUrl, and returns nothing to the caller.
     */
    @BridgeMethod("updateWalletInfo")
    void updateWalletInfo(BridgeContext bridgeContext, @BridgeParam WalletInfoResponse params, @BridgeParam String authUrl);
}
