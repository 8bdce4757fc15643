/*
 * Supplies, as a Kotlin Function0, a height for a KoiHalfRnFragment. A PatchProxy hook may return
 * the number directly; otherwise the height is the dialog height WelviLioParams gives for the
 * fragment's source name and V2 flag, minus a scaled screen dimension. A fragment with no activity
 * yields 0. The int result is boxed as an Integer.
 */
package welvilio.koi;

import androidx.fragment.app.FragmentActivity;

import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.detail.KoiHalfRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.welvilio.WelviLioParams;

import util.ActivityUtils;

import kotlin.jvm.functions.Function0;

public final class KoiHalfDialogHeightProvider implements Function0<Object> {
    public final KoiHalfRnFragment fragment;

    public KoiHalfDialogHeightProvider(KoiHalfRnFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoiHalfRnFragment fragment = this.fragment;
        Object result = PatchProxy.applyOneRefsWithListener(fragment, null, KoiHalfRnFragment.class, "11");
        int height;
        if (result != PatchProxyResult.class) {
            height = ((Number) result).intValue();
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Landscape takes the screen height and portrait the width; for example, a width
                // of 1080 gives 1080 * 418 / 414.0, or 1090.43, truncated to 1090 below.
                int screenSize = fragment.isLandscape() ? ActivityUtils.getScreenHeight(activity) : ActivityUtils.getScreenWidth(activity);
                // subtract the screen size scaled by 418/414
                height = WelviLioParams.getHalfDialogHeight(FansGroupSourceType.nameOf(fragment.source), fragment.welviLioPageV2) - (int) (screenSize * 418 / 414.0F);
                // onMethodExit runs on both non-hook paths, attached or not.
                PatchProxy.onMethodExit(KoiHalfRnFragment.class, "11");
            } else {
                height = 0;
                PatchProxy.onMethodExit(KoiHalfRnFragment.class, "11");
            }
        }
        return height;
    }
}
