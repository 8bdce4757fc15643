/*
 * Scores the current device under a score policy. createDeviceLevelInfo turns the phone-level
 * manager's low-phone check into level 0 or 1. getPhoneScore then looks up the matching score in a
 * ScorePolicyConfig. Missing policy entries fall back to 1 for low-end phones and to
 * Integer.MAX_VALUE for the rest.
 */
package app.perf;

import app.policy.ScorePolicyConfig;

import com.kwai.framework.perf.phonelevel.PhoneLevelManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

import scoring.ScoreProvider;
import scoring.model.DeviceLevelInfo;
import scoring.model.PhoneScoreConfig;

public final class PhoneLevelScore implements ScoreProvider {

    @Override
    @NotNull
    public DeviceLevelInfo createDeviceLevelInfo() {
        Object result = PatchProxy.apply(this, PhoneLevelScore.class, "1");
        if (result != PatchProxyResult.class) {
            return (DeviceLevelInfo) result;
        }
        // device level 0 marks a low-end phone
        return new DeviceLevelInfo(((PhoneLevelManager) ServiceLocator.get(-404437045)).isLowPhone() ? 0 : 1);
    }

    @Override
    public int getPhoneScore(DeviceLevelInfo input, Object config) {
        // The config argument must be a ScorePolicyConfig. Anything else fails with
        // ClassCastException before the proxy hook runs.
        ScorePolicyConfig policyConfig = (ScorePolicyConfig) config;
        Object result = PatchProxy.applyTwoRefs(input, policyConfig, this, PhoneLevelScore.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Any level other than 0, not just 1, takes the other-phone branch.
        if (input.getDeviceLevel() == 0) {
            PhoneScoreConfig lowPhone = policyConfig.getLowPhone();
            return lowPhone != null ? lowPhone.getScore() : 1;
        } else {
            PhoneScoreConfig otherPhone = policyConfig.getOtherPhone();
            return otherPhone != null ? otherPhone.getScore() : Integer.MAX_VALUE;
        }
    }
}
