/*
 * Turns the error captured at construction into a log line on each invoke, adding an error code
 * when the error type carries one.
 */
package app.welvilio;

import com.kwai.component.fansgroup.FansGroupDialogHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.retrofit.model.KwaiException;

public final class PayCoinErrorLogSupplier implements kotlin.jvm.functions.Function0 {

    public final Throwable error;

    @Override
    public final Object invoke() {
        Throwable error = this.error;
        // The PatchProxy lookup is keyed on FansGroupDialogHelper.PayCoinCallback with key 2, and
        // a non-sentinel result is cast and used as the message.
        Object result = PatchProxy.applyOneRefsWithListener(error, null, FansGroupDialogHelper.PayCoinCallback.class, "2");
        String message;
        if (result != PatchProxyResult.class) {
            message = (String) result;
        } else {
            // Only a KwaiException carries an error code; anything else is logged as null
            KwaiException kwaiException = error instanceof KwaiException ? (KwaiException) error : null;
            // Example: a KwaiException whose getErrorCode is 1001 logs "realPayCoinForWelviLio,
            // errorCode: 1001"; a null error fails instanceof and logs errorCode: null.
            message = "realPayCoinForWelviLio, errorCode: "
                    + (kwaiException != null ? Integer.valueOf(kwaiException.getErrorCode()) : null);
            PatchProxy.onMethodExit(FansGroupDialogHelper.PayCoinCallback.class, "2");
        }
        return message;
    }

    public PayCoinErrorLogSupplier(Throwable error) {
        this.error = error;
    }
}
