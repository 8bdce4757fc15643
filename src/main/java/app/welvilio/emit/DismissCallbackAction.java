/*
 * An emit handler with two separate behaviours. Outside a dialog, it posts a WelviLioOpenEvent
 * with the OpenUrlInfo URL on the default EventBus, and it may first make the view tag visible
 * again. Inside a dialog, it ignores the URL entirely, invokes the params' action callback if
 * there is one, and then dismisses the dialog.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import fansevent.WelviLioOpenEvent;
import app.welvilio.ActionCallback;
import app.welvilio.WelviLioParams;
import page.PageHost;

public final class DismissCallbackAction implements WelviLioEmitHandler {
    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onEmit(@NotNull EmitData emitData) {
        if (!PatchProxy.applyVoidOneRefs(emitData, this, DismissCallbackAction.class, "2")) {
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            if (openUrlInfo != null) {
                // Unless mHoldWelviLio is set, the view tag is shown again before the event goes
                // out.
                if (!openUrlInfo.mHoldWelviLio) {
                    PageHost.INSTANCE.setTagVisible(emitData.mViewTag, true);
                }
                // PostEventAction's emit path posts the same kind of event, but it passes a
                // resolved source type and 12 where this one passes null and 28.
                EventBus.getDefault().post(new WelviLioOpenEvent(1000, openUrlInfo.mUrl, null, null, null, 28, null));
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams,
            @Nullable FansGroupDialogFragment welviLioDialogFragment) {
        if (!PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, DismissCallbackAction.class, "1")) {
            ActionCallback welviLioCallback = welviLioParams.getWelviLioCallback();
            // Each step is guarded by its own null check, so a missing callback does not stop the
            // dialog from closing.
            if (welviLioCallback != null) {
                welviLioCallback.onAction();
            }
            if (welviLioDialogFragment != null) {
                // dismissAllowingStateLoss lets the dismissal go through even after the host
                // activity has saved its state, where a plain dismiss() would throw.
                welviLioDialogFragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
