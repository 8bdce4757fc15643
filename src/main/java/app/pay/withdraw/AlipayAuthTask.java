/*
 * Runs the same Alipay authV2 call as AlipayAuthMapper, but as a Callable whose auth parameter
 * string is fixed at construction, so the work happens only when call is invoked and its result
 * map comes back wrapped in an AuthResult.
 */
package app.pay.withdraw;

import com.alipay.sdk.app.AuthTask;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;

import java.util.Map;
import java.util.concurrent.Callable;

import paymodel.AuthResult;

/**
 * Task that authorizes with Alipay
 */
public final class AlipayAuthTask implements Callable<AuthResult> {

    public final AlipayProvider provider;
    public final String authParams;

    public AlipayAuthTask(AlipayProvider provider, String authParams) {
        this.provider = provider;
        this.authParams = authParams;
    }

    @Override
    public AuthResult call() {
        Map<String, String> result = new AuthTask(provider.payContext)
                .authV2(authParams, true);
        return new AuthResult(result, true);
    }
}
