/*
 * Stateless check on a reward panel. Its single static method reports whether the panel offers
 * gift-count options, unless a PatchProxy hook supplies the answer; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.reward;

import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

public final class RewardPanelChecker {

    @NotNull
    public static final RewardPanelChecker INSTANCE = new RewardPanelChecker();

    private RewardPanelChecker(){}


    @JvmStatic
    public static final boolean shouldShowGiftOptions(@NotNull RewardPanelInfoResponse.PanelInfo panelInfo){
        // A hook result other than the PatchProxyResult sentinel is returned as the answer.
        Object result = PatchProxy.applyOneRefs(panelInfo, null, RewardPanelChecker.class, "3");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        // The answer is taken straight from the panel info, with no further conditions.
        return panelInfo.hasGiftNumOptions(); //礼物panel 有数量选项

    }




}
