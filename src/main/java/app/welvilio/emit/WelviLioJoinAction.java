/*
 * An emit handler that, from a dialog, asks the API to set the author's public status to 1 and
 * passes the outcome to a FansGroupPublicStatusObserver. The plain emit path is delegated to
 * EmitParamsFactory.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.internal.functions.Functions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import fansapi.WelviLioApiHolder;
import app.welvilio.WelviLioParams;
import io.reactivex.Observable;
import publicstatus.FansGroupGuard;
import publicstatus.FansGroupPublicStatusObserver;
import response.ResponseMapper;

public final class WelviLioJoinAction implements WelviLioEmitHandler {
    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onEmit(EmitData emitData) {
        EmitParamsFactory.onEmit(this, emitData);
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams,
            @Nullable FansGroupDialogFragment welviLioDialogFragment) {
        if (!PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, WelviLioJoinAction.class, "1")) {
            GifshowActivity activity = welviLioParams.getActivity();
            String userId = welviLioParams.getAuthorUser().getId();
            // Inlined static helpers of FansGroupGuard and WelviLioApiHolder, each with its own patch hook
            if (!PatchProxy.applyVoidObjectObjectBoolean(FansGroupGuard.class, "1", null, activity, userId, true)) {
                // A patch may supply the Observable directly; getting PatchProxyResult.class back
                // means no patch took over, so the real API call below builds it.
                Object result = PatchProxy.applyObjectInt(WelviLioApiHolder.class, "2", null, userId, 1);
                Observable observable;
                if (result != PatchProxyResult.class) {
                    observable = (Observable) result;
                } else {
                    observable = WelviLioApiHolder.INSTANCE.getApi().updateWelviLioPublicStatus(userId, 1);
                }
                // Each response is mapped by ResponseMapper and the stream is bound to the
                // activity's lifecycle; errors go to an empty consumer, so nothing here reacts to
                // a failed request.
                observable.map(new ResponseMapper<>()).compose(activity.bindToLifecycle()).subscribe(new FansGroupPublicStatusObserver(activity, userId, true), Functions.emptyConsumer());
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
