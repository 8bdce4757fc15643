/*
 * Rule that, unless the proxy call answers, logs and returns false for every launch, so it never
 * triggers a degrade; its priority of 5 is the highest number among the five registered rules.
 */
package kds.degrade;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import preload.LogHolder;

/** Nebula降级规则 */
public class NebulaDegradeRule extends DegradeRule {
    /** 判断是否需要降级（非极速版不需要降级） */
    @Override
    public boolean shouldDegrade(LaunchModel launchModel) {
        Object result = PatchProxy.applyOneRefs(launchModel, this, NebulaDegradeRule.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        LogHolder.logger.info("KdsNebulaDegradeRule", "不是极速版，直接返回false");
        return false;
    }

    /** 规则优先级 */
    @Override
    public int getPriority() {
        return 5;
    }


}
