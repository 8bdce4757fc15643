/*
 * Switches a bottom sheet fragment between full and half height from a parameter map. It is a
 * Kotlin Function0 whose invoke reads params["state"]: "full" calls switchFullScreen(true, config)
 * and "half" calls switchFullScreen(false, config). Any other value, a missing key or null params
 * leaves the sheet as it is, as does a fragment with no krnFloatingConfig.
 */
package app.krn.ui;

import android.text.TextUtils;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetFragmentV2;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateAction implements Function0 {

    public final Map params;
    public final KwaiKrnBottomSheetFragmentV2 fragment;

    public BottomSheetStateAction(Map params, KwaiKrnBottomSheetFragmentV2 fragment) {
        this.params = params;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        Map params = this.params;
        KwaiKrnBottomSheetFragmentV2 fragment = this.fragment;
        // When PatchProxy hands back anything but the PatchProxyResult.class marker, that value
        // becomes the result and the switching below is skipped.
        Object applyOneRefsWithListener = PatchProxy.applyTwoRefsWithListener(params, fragment, (Object) null, KwaiKrnBottomSheetFragmentV2.SheetStateHandler.class, "2");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyOneRefsWithListener;
        } else {
            // The value under "state" must be a CharSequence or null; any other type fails this
            // cast with ClassCastException.
            CharSequence state = params != null ? (CharSequence) params.get("state") : null;
            FloatingConfig floatingConfig;
            if (TextUtils.equals(state, "full") && (floatingConfig = fragment.krnFloatingConfig) != null) {
                Intrinsics.checkNotNullExpressionValue(floatingConfig, "mKrnFloatingConfig");
                fragment.switchFullScreen(true, floatingConfig);
            } else if (TextUtils.equals(state, "half")) {
                FloatingConfig halfConfig = fragment.krnFloatingConfig;
                if (halfConfig != null) {
                    Intrinsics.checkNotNullExpressionValue(halfConfig, "mKrnFloatingConfig");
                    fragment.switchFullScreen(false, halfConfig);
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(KwaiKrnBottomSheetFragmentV2.SheetStateHandler.class, "2");
        }
        return unit;
    }
}
