/*
 * Opens the name-editing page (bundle LiveEditWelviLioNamePage, component EditWelviLioNamePage)
 * through KoiPanelLauncher, either from a plain emit or from inside a dialog. Each override first
 * passes its arguments to PatchProxy under its own key and runs its body only when that call
 * returns false. The emit path reads the activity and launch fields from EmitData itself, while
 * the dialog path takes them from WelviLioParams that were already built.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;

import java.io.UnsupportedEncodingException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.welvilio.WelviLioParams;
import welvilio.koi.KoiDetailLaunchParams;
import model.EmitData;
import page.PageHost;

import kotlin.jvm.internal.Intrinsics;

public final class EditWelviLioNameHandler implements WelviLioEmitHandler {
    @Override
    public void onEmit(@NotNull EmitData emitData) throws UnsupportedEncodingException {
        if (!PatchProxy.applyVoidOneRefs(emitData, this, EditWelviLioNameHandler.class, "2")) {
            Intrinsics.checkNotNullParameter(emitData, "emitData");
            KoiDetailLaunchParams koiDetailLaunchParams = emitData.mLaunchParams;
            // The koi page scheme is chosen only when launch params exist and isFullScreen()
            // returns 0, which is the same test EmitParamsFactory uses for setHalf.
            boolean useKoiPage = koiDetailLaunchParams != null && koiDetailLaunchParams.isFullScreen() == 0;
            // If no activity is found for mViewTag, openKoiPanel does nothing. Missing launch
            // params pass a null source and stream id, which string concatenation writes into the
            // URL as the text "null".
            KoiPanelLauncher.INSTANCE.openKoiPanel(PageHost.INSTANCE.findActivity(emitData.mViewTag), useKoiPage, "LiveEditWelviLioNamePage", "EditWelviLioNamePage", koiDetailLaunchParams != null ? koiDetailLaunchParams.getSource() : null, koiDetailLaunchParams != null ? koiDetailLaunchParams.getLiveStreamId() : null);
        }
    }

    @Override
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams, @Nullable FansGroupDialogFragment welviLioDialogFragment) throws UnsupportedEncodingException {
        if (!PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, EditWelviLioNameHandler.class, "1")) {
            Intrinsics.checkNotNullParameter(emitData, "emitData");
            Intrinsics.checkNotNullParameter(welviLioParams, "params");
            // Here the source is the enum's numeric type turned into text, while the emit path
            // passes the raw launch-param string.
            KoiPanelLauncher.INSTANCE.openKoiPanel(welviLioParams.getActivity(), welviLioParams.isHalf(), "LiveEditWelviLioNamePage", "EditWelviLioNamePage", String.valueOf(welviLioParams.getSource().getType()), welviLioParams.getLiveStreamId());
        }
    }

    @Override
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
