/*
 * An emit handler that, from a dialog, opens the fans rule page inside a koi panel. It uses the
 * activity, half-screen flag, source and live stream id from the given WelviLioParams. The plain
 * emit path is delegated to EmitParamsFactory.
 */
package app.welvilio.emit;

import android.text.TextUtils;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;

import java.io.UnsupportedEncodingException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import app.welvilio.WelviLioParams;

public final class FansRuleAction implements WelviLioEmitHandler {
    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onEmit(EmitData emitData) {
        EmitParamsFactory.onEmit(this, emitData);
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams,
            @Nullable FansGroupDialogFragment welviLioDialogFragment) throws UnsupportedEncodingException {
        String openUrl;
        if (!PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, FansRuleAction.class, "1")) {
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            // A missing OpenUrlInfo or a null URL becomes an empty string, so the isEmpty check
            // below skips the panel in both cases; the URL is only tested here and is never passed
            // to the panel.
            if (openUrlInfo == null || (openUrl = openUrlInfo.mUrl) == null) {
                openUrl = "";
            }
            if (!TextUtils.isEmpty(openUrl))
                KoiPanelLauncher.INSTANCE.openKoiPanel(welviLioParams.getActivity(), welviLioParams.isHalf(), "EcologyKoiAnchorPage", "KoiFansRulePage", welviLioParams.getSource().toString(), welviLioParams.getLiveStreamId());
        }
    }

    @Override // app.welvilio.emit.WelviLioEmitHandler
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
