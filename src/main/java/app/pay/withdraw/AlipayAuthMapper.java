/*
 * Turns an AuthRequest into an AuthResult by running the Alipay SDK's AuthTask on the provider's
 * PayContext with the request's auth parameter string; the call is synchronous, so apply returns
 * only once the result map is back.
 */
package app.pay.withdraw;

import com.alipay.sdk.app.AuthTask;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;

import io.reactivex.functions.Function;

import java.util.Map;

import paymodel.AuthRequest;
import paymodel.AuthResult;

/**
 * Alipay auth operation maps request to result
 */
public final class AlipayAuthMapper implements Function<AuthRequest, AuthResult> {

    public final AlipayProvider mProvider;

    public AlipayAuthMapper(AlipayProvider provider){
        mProvider = provider;
    }

    @Override
    public AuthResult apply(AuthRequest authRequest) {
        Map<String, String> result = new AuthTask(mProvider.payContext)
                .authV2(authRequest.getAuthParamsStr(), true);
        return new AuthResult(result, true);
    }
}
