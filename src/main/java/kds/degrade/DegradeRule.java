/*
 * Base class for degrade rules: each subclass decides in shouldDegrade whether a launch falls back
 * and returns a fixed priority, and getBooleanSwitch reads a remote boolean switch with a default.
 * DegradeRuleManager reads launchModel when it builds report parameters.
 */
package kds.degrade;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** 降级规则基类 */
public abstract class DegradeRule {

    /** KRN系统启动模型引用 */
    public LaunchModel launchModel;


    /** 获取KRN系统启动模型 */
    public LaunchModel getLaunchModel() {
        return launchModel;
    }

    /** 判断是否需要降级处理 */
    public abstract boolean shouldDegrade(LaunchModel krnLaunchModel);

    public boolean getBooleanSwitch(String key, boolean defaultValue) {
        Object result = PatchProxy.applyObjectBoolean(DegradeRule.class, "2", this, key, defaultValue);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return SwitchConfigManager.getInstance().getBooleanValue(key, defaultValue);
    }

    /** 获取规则优先级 */
    public abstract int getPriority();

    /** 降级规则标记接口 */
    public interface DegradeRuleMarker {}
}
