/*
 * Single creation point for popup models, used by StargateEggManager both in tryShowPopup and when
 * a queued request has no model attached. Without the hook it always returns a new
 * AnimStargatePopup, and @Keep stops shrinking from removing this static method.
 */
package player.qos.report;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Keep;

import dd0.PopupParams;

public final class StargatePopupFactory {

    @NotNull
    public static final StargatePopupFactory INSTANCE = new StargatePopupFactory();

    @Keep
    @NotNull
    public static final BaseStargatePopup createPopup(@NotNull PopupParams params) {
        Object result = PatchProxy.applyOneRefs(params, null, StargatePopupFactory.class, "1");
        if (result != PatchProxyResult.class) {
            return (BaseStargatePopup) result;
        }
        return new AnimStargatePopup(params);
    }
}
