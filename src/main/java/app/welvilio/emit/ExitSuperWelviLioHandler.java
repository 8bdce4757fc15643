package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import org.jetbrains.annotations.NotNull;

import app.welvilio.WelviLioParams;
import event.ExitSuperWelviLioEvent;
import model.EmitData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts ExitSuperWelviLioEvent on RxBus with the author id. Nothing is posted when the launch
 * params or the id are null. The dialog path falls back to the no-op default.
 */
public final class ExitSuperWelviLioHandler implements WelviLioEmitHandler {
    @Override
    public void onEmit(@NotNull EmitData emitData) {
        if (PatchProxy.applyVoidOneRefs(emitData, this, ExitSuperWelviLioHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitData, "emitData");
        String authorId;
        if ((emitData.mLaunchParams != null) && (authorId = emitData.mLaunchParams.getAuthorId()) != null) {
            RxBus.INSTANCE.post(new ExitSuperWelviLioEvent(authorId));
        }
    }

    @Override
    public void onDialogEmit(EmitData emitData, WelviLioParams welviLioParams, FansGroupDialogFragment welviLioDialogFragment) {
        EmitParamsFactory.onDialogEmit(this, emitData, welviLioParams, welviLioDialogFragment);
    }

    @Override
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
