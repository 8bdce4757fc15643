/*
 * Shared base for providers that keeps their PayContext; when PatchProxy handles the constructor,
 * payContext is left null.
 */
package app.pay.withdraw;

import com.kwai.robust.PatchProxy;

import paycore.PayContext;

public abstract class BasePayProvider implements PayProvider {

    public PayContext payContext;

    public BasePayProvider(PayContext payContext){
        if (PatchProxy.applyVoidOneRefs(payContext, this, BasePayProvider.class, "1")) {
            return;
        }
        this.payContext = payContext;
    }
}
