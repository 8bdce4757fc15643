/*
 * Turns krn and kds scheme URIs into a LaunchModel, then either opens the page in a KRN activity
 * or sends the user to a degrade URL. route parses the URI into the shared launchModel field and
 * checks that it has a bundle id and a component name. It then runs the app-version degrade rule,
 * which reads a bundle config cached on disk for the bundle's engine. If the running app is older
 * than the required version, an event is reported and the listener opens the degrade target;
 * otherwise the listener opens the KRN page, optionally tagged with the caller's referrer.
 */
package krn.router.degrade;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import app.feed.log.AnalyticsReporter;
import app.offlinecache.KskCacheService;
import app.router.RouterDispatcher;
import app.toast.KsToast;

import bundle.BundleInfo;
import bundle.LoadParams;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.utils.VersionUtils;
import com.kuaishou.webkit.URLUtil;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterResultLogger;
import com.kwai.kop.model.KopLoadMode;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import krn.container.KrnEnvUtils;

import env.AppEnvironment;

import json.ButtonData;

import kds.degrade.AppVersionDegradeRule;
import kds.degrade.DegradeRuleManager;
import kds.degrade.KrnEngineMapping;
import kds.degrade.NoopErrorConsumer;

import kotlin.NoWhenBranchMatchedException;

import preload.LogHolder;

import logtag.KrnLogTag;

import degraderesult.DegradeResult;

import org.json.JSONObject;

import launch.LaunchModelParser;

import reflection.DevToolsBridge;

import routerequest.RubasPageRequest;

import util.StringUtils;
import com.kuaishou.llmerchant.R;

public class KrnSchemeRouter implements SchemeRouter {
    public interface Listener {
        void openWebOrRn(Activity activity, DegradeResult degradeTarget);

        void openKrnPage(Activity activity, LaunchModel launchModel);
    }

    public Listener listener;
    public String lastSource;
    public LaunchModel launchModel;

    /**
     * Installs the default listener: degrade targets with network URLs open in a web view activity
     * and any other URL goes through the router, while normal pages launch in KwaiRnActivity.
     */
    public KrnSchemeRouter() {
        final KrnSchemeRouter.Listener listener = new KrnSchemeRouter.Listener() {
            @Override
            public void openWebOrRn(Activity activity, DegradeResult degradeTarget) {
                // A patch hook reporting true takes over the call entirely; the same pattern
                // guards each PatchProxy call in this class.
                if (PatchProxy.applyVoidTwoRefs(activity, degradeTarget, this, getClass(), "2")) {
                    return;
                }
                String url = degradeTarget.getUrl();
                // Network URLs go to the web view; anything else is dispatched as a router request
                // whose outcome is passed to KrnRouterResultLogger.
                if (URLUtil.isNetworkUrl(url)) {
                    KwaiYodaWebViewActivity.launch(activity, degradeTarget.getUrl());
                } else {
                    RubasPageRequest request = RubasPageRequest.create(activity, url);
                    RouterDispatcher.startRequest(request, KrnRouterResultLogger.INSTANCE);
                }
            }

            @Override
            public void openKrnPage(Activity activity, LaunchModel launchModel) {
                if (PatchProxy.applyVoidTwoRefs(activity, launchModel, this, getClass(), "1")) {
                    return;
                }
                KwaiRnActivity.launch(activity, launchModel);
            }
        };
        if (PatchProxy.applyVoidTwoRefs(listener, null, this, KrnSchemeRouter.class, "1")) {
            return;
        }
        // lastSource starts null; route compares the URI host against it as a third accepted host
        // besides krn and kds.
        this.lastSource = null;
        this.listener = listener;
    }

    /**
     * Returns the launching activity's referrer, read by reflection from its mReferrer field, or
     * the literal "null_source" when the activity is null or finishing, the platform is below API
     * 22, the field is not a String, or reflection throws.
     */
    public final String reflectReferrer(Activity activity) {
        Object apply = PatchProxy.applyOneRefs(activity, this, KrnSchemeRouter.class, "6");
        if (apply == PatchProxyResult.class) {
            if (activity != null && !activity.isFinishing()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    return "null_source";
                }
                try {
                    Object referrer = DevToolsBridge.getFieldValue(activity, "mReferrer");
                    return referrer instanceof String ? (String) referrer : "null_source";
                } catch (Throwable e) {
                    LogHolder.logger.exception(KrnLogTag.TAG, "Krn reflectGetReferrer error", e);
                    return "null_source";
                }
            }
            return "null_source";
        }
        return (String) apply;
    }

    @Override
    public boolean route(Activity activity, Uri uri) {
        Object apply = PatchProxy.applyTwoRefs(activity, uri, this, KrnSchemeRouter.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        Object applyCheck = PatchProxy.applyOneRefs(uri, this, KrnSchemeRouter.class, "3");
        boolean handled;
        if (applyCheck != PatchProxyResult.class) {
            handled = ((Boolean) applyCheck).booleanValue();
        } else if (uri != null) {
            String host = uri.getHost();
            // Parsing happens only for the krn or kds host or a host equal to lastSource; for any
            // other host launchModel keeps the value from an earlier call, and the check below
            // judges that stored value.
            if ("krn".equals(host) || "kds".equals(host) || StringUtils.equals(host, this.lastSource)) {
                try {
                    this.launchModel = LaunchModelParser.parse(uri);
                } catch (Exception e) {
                    LogHolder.logger.error(KrnLogTag.TAG, "build launchmodel failed, uri: " + uri);
                    if (KrnEnvUtils.INSTANCE.isTestEnvironment()) {
                        String message = e.getMessage();
                        if (!StringUtils.isEmpty(message)) {
                            KsToast.show(R.style.toast_style_alert, message, 1);
                        }
                    }
                    return false;
                }
            }
            // The URI counts as handled only when the model has both a non-empty bundle id and a
            // non-empty component name; otherwise route returns false.
            handled = this.launchModel != null && !StringUtils.isEmpty(this.launchModel.getBundleId())
                    && !StringUtils.isEmpty(this.launchModel.getComponentName());
        } else {
            handled = false;
        }
        if (!handled) {
            return false;
        }
        // The degrade rule decides in three steps: whether the rule matches, which target it
        // resolves, and whether the app version falls short of that target's version.
        AppVersionDegradeRule degradeRule = new AppVersionDegradeRule();
        LaunchModel model = this.launchModel;
        boolean shouldDegrade;
        Object applyDegrade = PatchProxy.applyOneRefs(model, degradeRule, AppVersionDegradeRule.class, "1");
        if (applyDegrade != PatchProxyResult.class) {
            shouldDegrade = ((Boolean) applyDegrade).booleanValue();
        } else {
            Object applyMatch = PatchProxy.applyOneRefs(model, degradeRule, AppVersionDegradeRule.class, "2");
            boolean matched;
            if (applyMatch != PatchProxyResult.class) {
                matched = ((Boolean) applyMatch).booleanValue();
            } else {
                DegradeRuleManager manager = DegradeRuleManager.getInstance();
                Object applyEnabled = PatchProxy.apply(manager, DegradeRuleManager.class, "4");
                boolean interceptEnabled;
                if (applyEnabled != PatchProxyResult.class) {
                    interceptEnabled = ((Boolean) applyEnabled).booleanValue();
                } else {
                    // The intercept switch is read from SwitchConfigManager once, defaulting to
                    // true, and cached on the DegradeRuleManager singleton for later calls.
                    if (manager.cachedSwitch == null) {
                        manager.cachedSwitch = SwitchConfigManager.getInstance()
                                .getBooleanValue("enableKrnDegradeRouterIntercept", true);
                    }
                    interceptEnabled = manager.cachedSwitch;
                }
                if (interceptEnabled) {
                    // The disk cache lookup is keyed by engine, "rt" for React and "ve" for every
                    // other framework, plus the bundle id; no cached config means no match.
                    String engine = model.getJsFramework() == JsFramework.REACT ? "rt" : "ve";
                    degradeRule.degradeConfig = KskCacheService.instance.getBundleInfoFromDisk(engine, model.getBundleId());
                }
                matched = interceptEnabled && degradeRule.degradeConfig != null;
            }
            if (matched) {
                BundleInfo bundleInfo = degradeRule.degradeConfig;
                Object applyTarget = PatchProxy.applyTwoRefs(model, bundleInfo, null, KrnEngineMapping.class, "1");
                DegradeResult target;
                if (applyTarget != PatchProxyResult.class) {
                    target = (DegradeResult) applyTarget;
                } else {
                    if (bundleInfo == null) {
                        // Without a local bundle, fetch the remote one for next time
                        if (model.getJsFramework() != JsFramework.REACT) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The remote fetch is started and not awaited, so route carries on with
                        // bundleInfo still null.
                        LoadParams loadParams = new LoadParams.Builder().loadMode(KopLoadMode.REMOTE_ONLY).build();
                        KskCacheService cacheService = KskCacheService.instance;
                        String bundleId = model.getBundleId();
                        cacheService.loadAsset("rt", bundleId, loadParams, null).subscribe(NoopErrorConsumer.instance);
                    }
                    Object applyUrl = PatchProxy.applyTwoRefs(model, bundleInfo, null, KrnEngineMapping.class, "2");
                    if (applyUrl != PatchProxyResult.class) {
                        target = (DegradeResult) applyUrl;
                    } else {
                        JSONObject config;
                        String degradeUrl;
                        // The degrade URL comes from the cached config's degradeWebUrl and falls
                        // back to the model's own degrade URL; if both are empty there is no
                        // target and the rule does not fire.
                        if (bundleInfo != null && (config = bundleInfo.getConfig()) != null) {
                            degradeUrl = config.optString("degradeWebUrl", "");
                        } else {
                            degradeUrl = null;
                        }
                        if (degradeUrl == null || degradeUrl.length() == 0) {
                            degradeUrl = model.getDegradeUrl();
                        }
                        if (degradeUrl == null || degradeUrl.length() == 0) {
                            target = null;
                        } else {
                            JSONObject versionConfig;
                            String minVersion;
                            // The required version uses the same fallback, config minAppVersion
                            // then the model's min app version, and finally the running app
                            // version itself, which cannot trigger a degrade because the
                            // comparison below needs a strictly lower app version.
                            if (bundleInfo != null && (versionConfig = bundleInfo.getConfig()) != null) {
                                minVersion = versionConfig.optString("minAppVersion", "");
                            } else {
                                minVersion = null;
                            }
                            if (minVersion == null || minVersion.length() == 0) {
                                minVersion = model.getMinAppVersion();
                            }
                            String requiredVersion = (minVersion == null || minVersion.length() == 0)
                                    ? AppEnvironment.appVersion : minVersion;
                            target = new DegradeResult(degradeUrl, requiredVersion);
                        }
                    }
                }
                // Degrade only when the running version is older than the target's. Example: app
                // 11.2.0 against minAppVersion 11.3.0 compares below zero and degrades; with no
                // min version set, the required version equals the app version, the result is 0,
                // and the page opens normally.
                if (target != null && VersionUtils.compareVersion(AppEnvironment.appVersion, target.getVersion()) < 0) {
                    DegradeRuleManager manager = DegradeRuleManager.getInstance();
                    String targetUrl = target.getUrl();
                    if (!PatchProxy.applyVoidThreeRefs("KRN_PAGE_INVALID_CLIENT_DEGRADE", degradeRule, targetUrl, manager,
                            DegradeRuleManager.class, "6")) {
                        Object applyParams = PatchProxy.applyOneRefs(degradeRule, manager, DegradeRuleManager.class, "7");
                        ButtonData params;
                        if (applyParams != PatchProxyResult.class) {
                            params = (ButtonData) applyParams;
                        } else {
                            // The report payload carries the rule's bundle id, component name,
                            // degradeType 1 and every launch option as strings, followed by the
                            // degrade URL, which falls back to the model's own when the target URL
                            // is empty.
                            params = new ButtonData();
                            if (degradeRule.getLaunchModel() != null) {
                                LaunchModel ruleModel = degradeRule.getLaunchModel();
                                params.putString("bundleId", ruleModel.getBundleId());
                                params.putString("componentName", ruleModel.getComponentName());
                                params.putNumber("degradeType", 1);
                                for (String key : ruleModel.getLaunchOptions().keySet()) {
                                    params.putString(key, ruleModel.getLaunchOptions().getString(key));
                                }
                            }
                        }
                        params.putString("degradeUrl",
                                StringUtils.isEmpty(targetUrl) ? degradeRule.getLaunchModel().getDegradeUrl() : targetUrl);
                        AnalyticsReporter.reportEvent("KRN_PAGE_INVALID_CLIENT_DEGRADE", params.toString(), 20);
                    }
                    // Storing the target on the rule is what lets the code below hand it to
                    // openWebOrRn.
                    degradeRule.degradeResult = target;
                    LogHolder.logger.info("KdsAppVersionDegradeRule", "规则触发降级，启动参数为：" + model);
                    shouldDegrade = true;
                } else {
                    LogHolder.logger.info("KdsAppVersionDegradeRule", "规则没有命中，直接返回false");
                    shouldDegrade = false;
                }
            } else {
                LogHolder.logger.info("KdsAppVersionDegradeRule", "规则没有命中，直接返回false");
                shouldDegrade = false;
            }
        }
        // A degraded route returns true just like a normal one, so once the URI is accepted the
        // caller sees it as handled even when no listener is set.
        if (shouldDegrade) {
            if (this.listener != null) {
                this.listener.openWebOrRn(activity, degradeRule.degradeResult);
            }
            return true;
        }
        if (this.listener != null) {
            LaunchModel launchModel = this.launchModel;
            if (!PatchProxy.applyVoidTwoRefs(activity, launchModel, this, KrnSchemeRouter.class, "4")) {
                Object apply2 = PatchProxy.apply(this, KrnSchemeRouter.class, "5");
                // The krnEnableSchemeSourceDetector switch, default true, decides whether the
                // launching activity's referrer is added to the launch options as schemeSource
                // before the page opens.
                boolean booleanValue = apply2 != PatchProxyResult.class ? ((Boolean) apply2).booleanValue() : SwitchConfigManager.getInstance().getBooleanValue("krnEnableSchemeSourceDetector", true);
                if (booleanValue) {
                    launchModel.getLaunchOptions().putString("schemeSource", reflectReferrer(activity));
                }
            }
            this.listener.openKrnPage(activity, this.launchModel);
        }
        return true;
    }
}
