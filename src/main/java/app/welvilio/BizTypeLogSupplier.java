/*
 * Builds a log line from the bizType and popupDialog values captured at construction, anew on each
 * invoke, returned as an Object for Function0.
 */
package app.welvilio;

import com.kwai.component.fansgroup.FansGroupDialogHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class BizTypeLogSupplier implements kotlin.jvm.functions.Function0 {

    public final String bizType;

    public final boolean popupDialog;

    @Override
    public final Object invoke() {
        Class<FansGroupDialogHelper> helperClass = FansGroupDialogHelper.class;
        String bizType = this.bizType;
        boolean popupDialog = this.popupDialog;
        // PatchProxy is asked first under FansGroupDialogHelper key 6, and any result other than
        // the PatchProxyResult.class sentinel is cast and used as the message.
        Object result = PatchProxy.applyObjectBooleanWithListener(helperClass, "6", null, bizType, popupDialog);
        String message;
        if (result != PatchProxyResult.class) {
            message = (String) result;
        } else {
            // Example: bizType "gift" with popupDialog false gives "bizType: gift, popupDialog:
            // false"; a null bizType prints as null.
            message = "bizType: " + bizType + ", popupDialog: " + popupDialog;
            PatchProxy.onMethodExit(FansGroupDialogHelper.class, "6");
        }
        return message;
    }

    public BizTypeLogSupplier(String bizType, boolean popupDialog) {
        this.bizType = bizType;
        this.popupDialog = popupDialog;
    }
}
