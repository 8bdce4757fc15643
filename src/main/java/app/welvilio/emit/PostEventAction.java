/*
 * An emit handler that announces an open request by posting a WelviLioOpenEvent with the
 * OpenUrlInfo URL on the default EventBus. The plain emit path also resolves a FansGroupSourceType
 * from the launch params and may make the view tag visible again. The dialog path posts without a
 * source type and may dismiss the dialog. Both paths stop when OpenUrlInfo is null.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import fansevent.WelviLioOpenEvent;
import app.welvilio.WelviLioParams;
import welvilio.koi.KoiDetailLaunchParams;
import page.PageHost;

public final class PostEventAction implements WelviLioEmitHandler {
    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onEmit(@NotNull EmitData emitData) {
        FansGroupSourceType nameOf;
        if (!PatchProxy.applyVoidOneRefs(emitData, this, PostEventAction.class, "2")) {
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            if (openUrlInfo != null) {
                try {
                    KoiDetailLaunchParams koiDetailLaunchParams = emitData.mLaunchParams;
                    // Null launch params yield a null source here. A source string that is null or
                    // not a number makes parseInt throw, which lands in the catch below.
                    Integer source = koiDetailLaunchParams != null ? Integer.valueOf(Integer.parseInt(koiDetailLaunchParams.getSource())) : null;
                    if (source != null) {
                        nameOf = FansGroupSourceType.nameOf(source.intValue());
                    } else {
                        // Without launch params, the source falls back to nameOf(0), the same
                        // value used when parsing fails; for example, source "3" gives nameOf(3),
                        // while source "abc" gives nameOf(0).
                        nameOf = FansGroupSourceType.nameOf(0);
                    }
                } catch (Exception e) {
                    nameOf = FansGroupSourceType.nameOf(0);
                }
                // The view tag is made visible again unless mHoldWelviLio is set.
                if (!openUrlInfo.mHoldWelviLio) {
                    PageHost.INSTANCE.setTagVisible(emitData.mViewTag, true);
                }
                // The resolved source type goes into the event together with 12, while the dialog
                // path below passes null and 28.
                EventBus.getDefault().post(new WelviLioOpenEvent(1000, openUrlInfo.mUrl, null, null, nameOf, 12, null));
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams,
            @Nullable FansGroupDialogFragment welviLioDialogFragment) {
        if (!PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, PostEventAction.class, "1")) {
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            if (openUrlInfo != null) {
                EventBus.getDefault().post(new WelviLioOpenEvent(1000, openUrlInfo.mUrl, null, null, null, 28, null));
                // The dialog stays open when mHoldWelviLio is set; the event is posted either
                // way.
                if (!openUrlInfo.mHoldWelviLio && welviLioDialogFragment != null) {
                    welviLioDialogFragment.dismiss();
                }
            }
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
