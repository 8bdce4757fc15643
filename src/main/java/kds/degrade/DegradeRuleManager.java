/*
 * Singleton that owns the degrade rules and performs the fallback to an H5 page. The constructor
 * registers five rules in a fixed order. tryDegradeToH5 opens a network URL in a web view activity
 * or sends any other URL through the router, then marks the host as handled. Rules call
 * isRouterInterceptEnabled, which reads its switch once and caches it, and reportClientDegrade,
 * which builds a JSON payload from the rule's launch model and sends it to analytics.
 */
package kds.degrade;

import android.app.Activity;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.webkit.URLUtil;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterDispatcher;

import com.google.gson.JsonObject;

import preload.LogHolder;

import launch.LaunchHost;

import app.feed.log.AnalyticsReporter;

import routerequest.RubasPageRequest;

import util.StringUtils;

/**
 * 降级规则管理器，负责管理所有降级规则并执行降级逻辑
 */
public class DegradeRuleManager {

    /** 规则列表 */
    public List<DegradeRule> rules;

    /**
     * Null until isRouterInterceptEnabled first reads the switch; after that it holds the value
     * for the life of the instance.
     */
    public Boolean cachedSwitch;
    /** 单例模式实例，使用内部类实现懒加载 */
    public static DegradeRuleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * The holder class is initialized on the first getInstance call, so the manager and its rules
     * are created then, and JVM class initialization ensures that happens once.
     */
    public static final class InstanceHolder {
        public static final DegradeRuleManager INSTANCE = new DegradeRuleManager();
    }
    /** 初始化降级规则 */
    public DegradeRuleManager() {
        if(PatchProxy.applyVoid(this, DegradeRuleManager.class, "1")) {
            return;
        }
        rules = new ArrayList<>();
        cachedSwitch = null;
        // 初始化规则列表
        rules.add(new AppVersionDegradeRule());
        rules.add(new SoDegradeRule());
        rules.add(new EngineDegradeRule());
        rules.add(new NebulaDegradeRule());
        rules.add(new FallbackDegradeRule());
    }

    /** 执行页面降级逻辑 */
    public boolean tryDegradeToH5(LaunchHost host, LaunchModel launchModel, String degradeUrl) {
        Object result = PatchProxy.applyThreeRefs(host, launchModel, degradeUrl, this, DegradeRuleManager.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        try {
            // A missing degradeType option defaults to "0", the only value that allows the jump.
            String degradeType = launchModel.getLaunchOptions().getString("degradeType", "0");
            LogHolder.logger.info("KdsDegradeHandler", "降级类型：" + degradeType);
            // An empty URL or a null host skips the jump and the method returns false.
            if (StringUtils.equals(degradeType, "0") && !StringUtils.isEmpty(degradeUrl) && host != null) {
                // 跳转H5页面
                LogHolder.logger.info("KdsDegradeHandler", "降级Url链接：" + degradeUrl);
                Activity activity = host.getActivity();
                // URLs that URLUtil treats as network URLs open in the web view; any other form
                // goes through the router with the logging callback.
                if (URLUtil.isNetworkUrl(degradeUrl)) {
                    KwaiYodaWebViewActivity.launch(activity, degradeUrl);
                } else {
                    RubasPageRequest rubasPageRequest = RubasPageRequest.create(activity, degradeUrl);
                    RouterDispatcher.startRequest(rubasPageRequest, DegradeRouteLogger.instance);
                }
                host.setDegradeHandled(true);
                return true;
            }
        } catch (Exception e) {
            LogHolder.logger.error("降级跳转H5页面异常", e);
        }
        return false;
    }

    /** 路由拦截降级开关，首次读取后缓存 */
    public boolean isRouterInterceptEnabled() {
        Object result = PatchProxy.apply(this, DegradeRuleManager.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (cachedSwitch == null) {
            // The switch defaults to true when it is unset.
            cachedSwitch = SwitchConfigManager.getInstance().getBooleanValue("enableKrnDegradeRouterIntercept", true);
        }
        return cachedSwitch;
    }

    /** 上报客户端降级事件 */
    public void reportClientDegrade(String eventName, DegradeRule rule, String degradeUrl) {
        if (PatchProxy.applyVoidThreeRefs(eventName, rule, degradeUrl, this, DegradeRuleManager.class, "6")) {
            return;
        }
        JsonObject params = buildDegradeParams(rule);
        // An empty degradeUrl is replaced by the rule's model URL when a model exists; for
        // example, a rule passing "" with a model URL of X reports X.
        params.addProperty("degradeUrl", StringUtils.isEmpty(degradeUrl) && rule.getLaunchModel() != null ? rule.getLaunchModel().getDegradeUrl() : degradeUrl);
        AnalyticsReporter.reportEvent(eventName, params.toString(), 20);
    }

    /** 根据规则的启动模型组装上报参数 */
    public JsonObject buildDegradeParams(DegradeRule rule) {
        Object result = PatchProxy.applyOneRefs(rule, this, DegradeRuleManager.class, "7");
        if (result != PatchProxyResult.class) {
            return (JsonObject) result;
        }
        JsonObject params = new JsonObject();
        // With no launch model the payload stays an empty object, so the report carries only
        // degradeUrl.
        if (rule.getLaunchModel() != null) {
            LaunchModel launchModel = rule.getLaunchModel();
            params.addProperty("bundleId", launchModel.getBundleId());
            params.addProperty("componentName", launchModel.getComponentName());
            params.addProperty("degradeType", 1);
            // Options are copied as strings after the fixed keys, so an option named bundleId,
            // componentName or degradeType replaces that key's value in the payload.
            for (String key : launchModel.getLaunchOptions().keySet()) {
                params.addProperty(key, launchModel.getLaunchOptions().getString(key));
            }
        }
        return params;
    }
}
