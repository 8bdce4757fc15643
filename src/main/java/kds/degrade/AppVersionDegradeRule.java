/*
 * Degrade rule that fires when the app version is below the version the page's bundle
 * configuration requires. When router interception is enabled, shouldDegrade loads the bundle info
 * from disk and asks KrnEngineMapping for a degrade URL and minimum version. It then compares that
 * version with AppEnvironment.appVersion, and on a hit it reports the event and keeps the result
 * in degradeResult. Priority 1.
 */
package kds.degrade;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.utils.VersionUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.offlinecache.KskCacheService;

import env.AppEnvironment;

import bundle.BundleInfo;

import degraderesult.DegradeResult;

import preload.LogHolder;

public class AppVersionDegradeRule extends DegradeRule {

    /**
     * Last bundle info read from disk; it is left unchanged when interception is off.
     */
    public BundleInfo degradeConfig;
    public DegradeResult degradeResult;
    /** 判断是否需要降级（版本低于要求时降级） */
    @Override
    public boolean shouldDegrade(LaunchModel launchModel) {
        Object result = PatchProxy.applyOneRefs(launchModel, this, AppVersionDegradeRule.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        boolean getBooleanSwitch = false;
        Object switchResult = PatchProxy.applyOneRefs(launchModel, this, AppVersionDegradeRule.class, "2");
        if (switchResult != PatchProxyResult.class) {
            getBooleanSwitch = (Boolean) switchResult;
        } else {
            boolean enable = DegradeRuleManager.getInstance().isRouterInterceptEnabled();
            if (enable) {
                // React bundles are looked up under "rt" and every other framework under "ve".
                String bundleType = launchModel.getJsFramework() == JsFramework.REACT ? "rt" : "ve";
                degradeConfig = KskCacheService.instance.getBundleInfoFromDisk(bundleType, launchModel.getBundleId());
            }
            // Both conditions are required, so a missing disk config ends the rule before any
            // version check.
            getBooleanSwitch = enable && degradeConfig != null;
        }
        if (getBooleanSwitch) {
            DegradeResult selected = KrnEngineMapping.selectEngineBundle(launchModel, degradeConfig);
            // Degrades only when compareVersion returns a negative value for the app version
            // against the selected one; a null selection, meaning no URL was found, never
            // degrades.
            if (selected != null && VersionUtils.compareVersion(AppEnvironment.appVersion, selected.getVersion()) < 0) {
                DegradeRuleManager.getInstance().reportClientDegrade("KRN_PAGE_INVALID_CLIENT_DEGRADE", this, selected.getUrl());
                degradeResult = selected;
                LogHolder.logger.info("KdsAppVersionDegradeRule", "规则触发降级，启动参数为：" + launchModel);
                return true;
            }
        }
        LogHolder.logger.info("KdsAppVersionDegradeRule", "规则没有命中，直接返回false");
        return false;
    }

    /** 获取规则优先级 */
    @Override
    public int getPriority() {
        return 1;
    }
}
