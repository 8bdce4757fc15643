/*
 * Computes the H5 degrade target for a launch: a URL and a minimum app version, taken first from
 * the bundle config JSON and then from the launch model, with the version falling back to the
 * current app version last. Returns null when no URL is found. Without bundle info, a React launch
 * starts a remote-only bundle load whose result is ignored, and any other framework throws.
 */
package kds.degrade;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kop.model.KopLoadMode;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.offlinecache.KskCacheService;

import env.AppEnvironment;

import bundle.BundleInfo;
import bundle.LoadParams;

import degraderesult.DegradeResult;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 根据Bundle配置和启动参数计算降级结果
 */
public final class KrnEngineMapping {

    /** 计算降级链接和最低版本；没有Bundle配置时先拉取远端Bundle */
    static DegradeResult selectEngineBundle(@NotNull LaunchModel launchModel, @Nullable BundleInfo bundleInfo) {
        Object result = PatchProxy.applyTwoRefs(launchModel, bundleInfo, null, KrnEngineMapping.class, "1");
        if (result != PatchProxyResult.class) {
            return (DegradeResult) result;
        }
        // The remote load is asynchronous and its bundle is not used in this call, which goes on
        // with a null config.
        if (bundleInfo == null) {
            int selectorKey = launchModel.getJsFramework() == JsFramework.REACT ? 1 : 0;
            switch (selectorKey) {
                case 1:
                    LoadParams loadParams = new LoadParams.Builder()
                            .loadMode(KopLoadMode.REMOTE_ONLY)
                            .build();
                    // The subscription ignores both the result and the error through the no-op
                    // consumer.
                    KskCacheService.instance.loadAsset("rt", launchModel.getBundleId(), loadParams, null).subscribe(NoopErrorConsumer.instance);
                    break;
                default:
                    // Non-React frameworks land here, so calling with null bundle info for them
                    // throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }
        }
        String url = null;

        Object degradeResult = PatchProxy.applyTwoRefs(launchModel, bundleInfo, null, KrnEngineMapping.class, "2");
        if (degradeResult != PatchProxyResult.class) {
            return (DegradeResult) degradeResult;
        } else {
            if(bundleInfo != null) {
                JSONObject config = bundleInfo.getConfig();
                if(config != null) {
                        url = config.optString("degradeWebUrl", "");
                 }
            }
            // A null or empty config URL falls back to the launch model's degrade URL.
            if (url != null && url.length() != 0 ? false : true) {
                url = launchModel.getDegradeUrl();
            }
            // Goes on only with a non-empty URL; for example, a config URL of "" and a null model
            // URL give a null result.
            if((url != null && url.length() != 0 ? false : true) != true) {
                String version = null;
                if(bundleInfo != null) {
                    JSONObject config = bundleInfo.getConfig();
                    if(config != null) {
                        version = config.optString("minAppVersion", "");
                    }
                }
                if (version != null && version.length() != 0 ? false : true) {
                    version = launchModel.getMinAppVersion();
                }
                // When neither source has a version, the app's own version is used; for example,
                // "" in config and "" in the model yield AppEnvironment.appVersion.
                if (version != null && version.length() != 0 ? false : true) {
                    version = AppEnvironment.appVersion;
                }
                return new DegradeResult(url, version);
            } else {
                return null;
        }
    }
}
}
