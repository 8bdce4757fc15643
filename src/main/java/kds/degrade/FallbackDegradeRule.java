/*
 * Rule that never degrades, whatever the launch model, with priority 4; the manager registers it
 * last.
 */
package kds.degrade;

import com.kuaishou.krn.model.LaunchModel;

/** Fallback降级规则 */
public class FallbackDegradeRule extends DegradeRule {
    /** 总是返回false，不降级 */
    @Override
    public boolean shouldDegrade(LaunchModel launchModel) {
        return false;
    }

    /** 规则优先级 */
    @Override
    public int getPriority() {
        return 4;
    }

}
