/*
 * An emit handler that opens the URL carried in an EmitData as a page request through
 * RouterDispatcher. The plain emit path builds its own WelviLioParams through EmitParamsFactory to
 * get an activity. The dialog path uses the params it is given. Both paths do nothing when
 * OpenUrlInfo is null.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import app.welvilio.WelviLioParams;
import routerequest.RubasPageRequest;
import app.router.RouterDispatcher;

public final class BrowserOpenAction implements WelviLioEmitHandler {
    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onEmit(@NotNull EmitData emitData) {
        if (!PatchProxy.applyVoidOneRefs(emitData, this, BrowserOpenAction.class, "2")) {
            // The params are built before the URL check, so buildParams runs even when there is
            // nothing to open.
            WelviLioParams buildParams = buildParams(emitData);
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            if (openUrlInfo != null) {
                RouterDispatcher.startRequest(RubasPageRequest.create(buildParams.getActivity(), openUrlInfo.mUrl), null);
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams,
            @Nullable FansGroupDialogFragment welviLioDialogFragment) {
        // The dialog fragment only reaches the patch hook here; this handler never dismisses it.
        if (!PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, BrowserOpenAction.class, "1")) {
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            if (openUrlInfo != null) {
                RouterDispatcher.startRequest(RubasPageRequest.create(welviLioParams.getActivity(), openUrlInfo.mUrl), null);
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
