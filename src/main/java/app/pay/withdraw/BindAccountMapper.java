/*
 * Continues an Alipay authorization by binding the account on the server. apply checks the
 * AuthResult and either calls AccountService's bind endpoint with the auth code, account and
 * security info, or returns a local failure. Either way the caller gets an ObservableSource that
 * emits a BindResult.
 */
package app.pay.withdraw;

import android.text.TextUtils;

import com.velbeno.gateway.pay.withdraw.ErrorHandlers;
import com.velbeno.gateway.pay.withdraw.AlipayProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import paymapper.BindResultMapper;

import payservice.AccountService;
import payservice.PayLogger;

import paymodel.AuthResult;
import paymodel.BindResult;
import com.kuaishou.llmerchant.R;

public final class BindAccountMapper implements Function<AuthResult, ObservableSource<BindResult>> {
        public final AlipayProvider provider;
        public final String account;
        public final String securityInfo;

        public BindAccountMapper(AlipayProvider provider, String account, String securityInfo) {
            this.provider = provider;
            this.account = account;
            this.securityInfo = securityInfo;
        }

        @Override
        public ObservableSource<BindResult> apply(AuthResult authResult) {

                PayLogger.d("alipay bind, authResult =" + authResult.toString());


            // Both values must match: status "9000" with code "200" proceeds; any other pair, or a
            // null in either, takes the failure branch.
            if (TextUtils.equals(authResult.getResultStatus(), "9000") &&
                    TextUtils.equals(authResult.getResultCode(), "200")) {
                // The provider name is fixed to "alipay"; server responses go through
                // BindResultMapper and errors are turned into a value by
                // ErrorHandlers.ON_ERROR_RETURN instead of reaching the subscriber as onError.
                return AccountService.getApi().bind(
                        "alipay",
                        account,
                        authResult.getAuthCode(),
                        securityInfo).map(new BindResultMapper<>()
                ).onErrorReturn(ErrorHandlers.ON_ERROR_RETURN);

            } else {
                // The message comes from the provider's PayContext resources, and the single
                // failure item is emitted without any network call.
                BindResult fail = BindResult.fail(provider.payContext.getString(R.string.withdraw_alipay_auth_failed));
                return Observable.just(fail);
            }
        }
    }
