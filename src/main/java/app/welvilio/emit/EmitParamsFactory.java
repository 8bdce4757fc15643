/*
 * Holds the shared default bodies that WelviLioEmitHandler implementations delegate to.
 * buildParams turns an EmitData into WelviLioParams, using the activity found for its view tag and
 * the fields of its launch params. The two emit defaults only run not-null checks on their
 * arguments and then return.
 */
package app.welvilio.emit;

import android.app.Activity;

import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.welvilio.WelviLioParams;
import welvilio.koi.KoiDetailLaunchParams;
import model.EmitData;
import page.PageHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EmitParamsFactory {
    @kotlin.Deprecated(message = "后续会尽可能删掉该方法。 不建议业务方继续调用")
    @NotNull
    public static WelviLioParams buildParams(@NotNull WelviLioEmitHandler handler, EmitData emitData) {
        Intrinsics.checkNotNullParameter(emitData, "emitData");
        WelviLioParams params = new WelviLioParams();
        Activity activity = PageHost.INSTANCE.findActivity(emitData.mViewTag);
        // An activity that is not a GifshowActivity, or no activity at all for the tag, leaves the
        // params' activity null even when launch params exist.
        GifshowActivity gifshowActivity = activity instanceof GifshowActivity ? (GifshowActivity) activity : null;
        KoiDetailLaunchParams mLaunchParams = emitData.mLaunchParams;
        // Without launch params, a bare WelviLioParams is returned with no activity, source or
        // author set.
        if (mLaunchParams != null) {
            params.setActivity(gifshowActivity);
            FansGroupSourceType nameOf;
            // The source string is parsed as an integer. A null source fails the not-null check
            // and a non-numeric one fails parseInt, and both exceptions fall back to nameOf(0).
            // Example: "3" gives nameOf(3), and "abc" gives nameOf(0).
            try {
                String source = mLaunchParams.getSource();
                Intrinsics.checkNotNullExpressionValue(source, "getSource(...)");
                nameOf = FansGroupSourceType.nameOf(Integer.parseInt(source));
            } catch (Exception e) {
                nameOf = FansGroupSourceType.nameOf(0);
            }
            params.setSource(nameOf);
            // half is true only when isFullScreen() returns 0.
            params.setHalf(mLaunchParams.isFullScreen() == 0);
            params.setShareId(mLaunchParams.getShareId());
            params.setLiveStreamId(mLaunchParams.getLiveStreamId());
            params.setFansGroupsV2(true);
            // The author is built from the author id and header URL, with the two middle string
            // fields empty.
            params.setAuthorUser(new User(mLaunchParams.getAuthorId(), "", "", mLaunchParams.getHeaderUrl(), null));
        }
        return params;
    }

    public static void onDialogEmit(@NotNull WelviLioEmitHandler handler, @NotNull EmitData emitData, @Nullable WelviLioParams welviLioParams, FansGroupDialogFragment welviLioDialogFragment) {
        Intrinsics.checkNotNullParameter(emitData, "emitData");
        // A null params throws from this check; apart from the checks, the default does nothing.
        Intrinsics.checkNotNullParameter(welviLioParams, "params");
    }

    public static void onEmit(@NotNull WelviLioEmitHandler handler, EmitData emitData) {
        Intrinsics.checkNotNullParameter(emitData, "emitData");
    }
}
