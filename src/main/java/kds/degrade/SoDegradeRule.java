/*
 * Degrade rule that fires only when ReadinessChecker reports that neither the V8 nor the V8 Lite
 * library is ready, behind the enableKdsSoDegradeRule switch, which defaults to on. Priority 2.
 */
package kds.degrade;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import preload.LogHolder;

import readiness.ReadinessChecker;

public class SoDegradeRule extends DegradeRule {
    /** 检查：v8和v8Lite等so包是否都没有准备好 */
    @Override
    public boolean shouldDegrade(LaunchModel launchModel) {
        Object result = PatchProxy.applyOneRefs(launchModel, this, SoDegradeRule.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (getBooleanSwitch("enableKdsSoDegradeRule", true)) {
            ReadinessChecker checker = ReadinessChecker.instance;
            // One ready library is enough to keep the page; for example, V8 missing but V8 Lite
            // ready returns false.
            if (!checker.isV8SoReady() && !checker.isV8LiteSoReady()) {
                LogHolder.logger.info("KdsSoDegradeRule", String.format("v8和v8Lite等so包没有准备好，触发%s规则降级", "KdsSoDegradeRule"));
                return true;
            }
        } else {
            // With the switch off the readiness check is skipped, and the method falls through to
            // false.
            LogHolder.logger.info("KdsSoDegradeRule", "enableKdsSoDegradeRule=开关没有打开");
        }
        LogHolder.logger.info("KdsSoDegradeRule", "规则没有命中，直接返回false");
        return false;
    }

    /** 规则优先级 */
    @Override
    public int getPriority() {
        return 2;
    }
}
