/*
 * Formats a log line from the onPositive flag captured at construction, on each invoke, returned
 * as an Object for the Function0 contract.
 */
package app.welvilio;

import com.kwai.component.fansgroup.FansGroupDialogHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class LightDialogLogSupplier implements kotlin.jvm.functions.Function0 {

    public final boolean onPositive;

    @Override
    public final Object invoke() {
        Class<FansGroupDialogHelper> helperClass = FansGroupDialogHelper.class;
        boolean onPositive = this.onPositive;
        // A non-sentinel PatchProxy result under FansGroupDialogHelper key 7 replaces the built
        // message.
        Object result = PatchProxy.applyBooleanWithListener(helperClass, "7", null, onPositive);
        String message;
        if (result != PatchProxyResult.class) {
            message = (String) result;
        } else {
            // Example: onPositive true gives "showLightDialog, onPositive: true".
            message = "showLightDialog, onPositive: " + onPositive;
            PatchProxy.onMethodExit(FansGroupDialogHelper.class, "7");
        }
        return message;
    }

    public LightDialogLogSupplier(boolean onPositive) {
        this.onPositive = onPositive;
    }
}
