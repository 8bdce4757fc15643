/*
 * An emit handler that, outside a dialog, posts an AuthorJoinEvent on RxBus for the author named
 * in the launch params. The event carries the intimacy info, log correlation info, super-join flag
 * and join ticket gift id from the EmitData. The dialog path does nothing beyond its patch hook.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import fansevent.AuthorJoinEvent;
import app.welvilio.WelviLioParams;
import welvilio.koi.KoiDetailLaunchParams;

public final class RxBusNotifyAction implements WelviLioEmitHandler {
    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onEmit(@NotNull EmitData emitData) {
        if (!PatchProxy.applyVoidOneRefs(emitData, this, RxBusNotifyAction.class, "2")) {
            KoiDetailLaunchParams koiDetailLaunchParams = emitData.mLaunchParams;
            // No event is posted when either the launch params or the author id is null.
            if (koiDetailLaunchParams != null) {
                String authorId = koiDetailLaunchParams.getAuthorId();
                if (authorId != null) {
                    // The second argument is fixed to true for every event sent from here.
                    RxBus.INSTANCE.post(new AuthorJoinEvent(authorId, true, emitData.mIntimacyInfo, emitData.mCsLogCorrelateInfo, emitData.mIsJoinSuperWelviLio, emitData.mJoinTicketGiftId));
                }
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams,
            @Nullable FansGroupDialogFragment welviLioDialogFragment) {
        // Nothing to do in the dialog; only a hot patch may take over here
        PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, RxBusNotifyAction.class, "1");
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
