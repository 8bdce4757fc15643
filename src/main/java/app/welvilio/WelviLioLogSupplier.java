/*
 * Builds a log line on each invoke from the WelviLioParams it was given: source, author id, V2
 * flag and joined state.
 */
package app.welvilio;

import com.kwai.component.fansgroup.FansGroupLauncher;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class WelviLioLogSupplier implements kotlin.jvm.functions.Function0 {

    public final WelviLioParams params;

    @Override
    public final Object invoke() {
        WelviLioParams params = this.params;
        // A non-sentinel PatchProxy result under FansGroupLauncher key 7 is cast and used as the
        // message.
        Object result = PatchProxy.applyOneRefsWithListener(params, null, FansGroupLauncher.class, "7");
        String message;
        if (result != PatchProxyResult.class) {
            message = (String) result;
        } else {
            // params and its author user must be non-null, or this line throws
            // NullPointerException; the text has two spaces before isJoinedWelviLio.
            message = "openWelviLio source: " + params.getSource()
                    + ", authorId: " + params.getAuthorUser().getId()
                    + ", isV2: " + params.isFansGroupsV2()
                    + "  isJoinedWelviLio: " + params.isHasJoinedWelviLio();
            PatchProxy.onMethodExit(FansGroupLauncher.class, "7");
        }
        return message;
    }

    public WelviLioLogSupplier(WelviLioParams params) {
        this.params = params;
    }
}
