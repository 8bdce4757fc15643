/*
 * Builds the PayProvider for a provider name: "alipay" gives an AlipayProvider and "wechat" a
 * WechatProvider, both sharing the given PayContext. A non-sentinel PatchProxy value is returned
 * in place of either.
 */
package app.pay.withdraw;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;
import com.velbeno.gateway.pay.withdraw.WechatProvider;

import paycore.PayContext;

/**
 * Factory create certain payment provider
 */
public final class PayProviderFactory {

    public static PayProvider create(PayContext payContext, String provider) {
        Object patched = PatchProxy.applyTwoRefs(payContext, provider, null, PayProviderFactory.class, "1");
        if (patched != PatchProxyResult.class){
            return (PayProvider) patched;
        }

        // A string switch calls hashCode on provider, so null throws NullPointerException;
        // matching is exact and case-sensitive, so "Alipay" reaches the default and throws
        // IllegalArgumentException.
        switch (provider) {
            case "alipay":
                return new AlipayProvider(payContext);
            case "wechat":
                return new WechatProvider(payContext);
            default:
                throw new IllegalArgumentException("no such provider");
        }

    }

}
