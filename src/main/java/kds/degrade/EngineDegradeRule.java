/*
 * Degrade rule that fires when ReadinessChecker reports no ready engine, guarded by the
 * enableKdsEngineDegradeRule switch, which defaults to on. Priority 3.
 */
package kds.degrade;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import preload.LogHolder;

import readiness.ReadinessChecker;

public class EngineDegradeRule extends DegradeRule {
    /** 检查：KRN引擎集合是否存在ready的，如果没有则降级 */
    @Override
    public boolean shouldDegrade(LaunchModel launchModel) {
        Object result = PatchProxy.applyOneRefs(launchModel, this, EngineDegradeRule.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // With the switch off the readiness check is skipped, so the rule cannot fire.
        if (getBooleanSwitch("enableKdsEngineDegradeRule", true)) {
            if (!ReadinessChecker.instance.isEngineReady()) {
                LogHolder.logger.info("KdsEngineDegradeRule", String.format("KRN引擎集合没有ready的，触发%s规则降级", "KdsEngineDegradeRule"));
                return true;
            }
        } else {
            LogHolder.logger.info("KdsEngineDegradeRule", "enableKdsEngineDegradeRule=开关没有打开");
        }
        // Reached both when the switch is off and when an engine is ready, so both cases log this
        // line and return false.
        LogHolder.logger.info("KdsEngineDegradeRule", "KdsEngineDegradeRule规则没有命中，直接返回false");
        return false;
    }

    /** 规则优先级 */
    @Override
    public int getPriority() {
        return 3;
    }
}
