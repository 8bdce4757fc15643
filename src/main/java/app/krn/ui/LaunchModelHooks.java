/*
 * Keeps static registries that adjust how RN pages are launched. rewriteUri swaps a launch Uri
 * through a rewriter chosen by the Uri's bundleId parameter. applyProcessors passes a LaunchModel
 * first through a processor keyed by bundle id, then through one keyed by the krnBizContainer
 * launch option. Each processor sees the host either as a fragment or as a container view, and may
 * return null to keep the model it was given. The maps are plain static fields shared by every
 * caller.
 */
package app.krn.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import krn.host.LaunchHost;
import krn.router.degrade.KrnLaunchInterceptor;
import utils.UriUtils2;

public class LaunchModelHooks {

    /**
     * Keyed by bundle id; it may stay null, which applyProcessors treats like an empty map.
     */
    public static Map<String, LaunchModelProcessor> modelProcessors;
    public static Map<String, Class> componentClasses = new HashMap<>();
    public static Map<String, UriRewriter> uriRewriters = new HashMap<>();
    /**
     * Keyed by the krnBizContainer launch option value; it is created as a ConcurrentHashMap when
     * the first entry is registered.
     */
    public static Map<String, LaunchModelProcessor> bizProcessors;

    static {
        // Registers a KrnLaunchInterceptor in bizProcessors when the class loads, creating the map
        // first if it is null; a PatchProxy check returning true skips the registration.
        if (!PatchProxy.applyVoid((Object) null, LaunchModelHooks.class, "1")) {
            if (!PatchProxy.applyVoid((Object) null, KrnLaunchInterceptor.Holder.class, "1")) {
                KrnLaunchInterceptor interceptor3 = new KrnLaunchInterceptor();
                if (!PatchProxy.applyVoidTwoRefs("", interceptor3, (Object) null, LaunchModelHooks.class, "9")) {
                    if (bizProcessors == null) {
                        bizProcessors = new ConcurrentHashMap();
                    }
                    bizProcessors.put("", interceptor3);
                }
            }
        }
    }

    public static Uri rewriteUri(Uri uri) {
        Object applyResult = PatchProxy.applyOneRefs(uri, (Object) null, LaunchModelHooks.class, "4");
        if (applyResult != PatchProxyResult.class) {
            return (Uri) applyResult;
        }
        // Example: for a Uri carrying bundleId=a, a rewriter registered under "a" produces the
        // result; when no rewriter is registered for that id, the same Uri comes back.
        String bundleId = UriUtils2.getQueryParameter(uri, "bundleId");
        UriRewriter rewriter = uriRewriters.get(bundleId);
        return rewriter != null ? rewriter.rewrite(uri) : uri;
    }

    public static LaunchModel applyProcessors(LaunchHost host, LaunchModel launchModel) {
        LaunchModelProcessor next;
        Object applyResult = PatchProxy.applyTwoRefs(host, launchModel, (Object) null, LaunchModelHooks.class, "5");
        if (applyResult != PatchProxyResult.class) {
            return (LaunchModel) applyResult;
        }
        // launchModel must be non-null, because getLaunchOptions is called on it even when no
        // processor matches.
        LaunchModel result = launchModel;
        if (modelProcessors != null ? modelProcessors.size() > 0 : false) {
            LaunchModelProcessor processor = modelProcessors.get(result.getBundleId());
            if (processor != null) {
                // Hosts that are neither a KwaiRnFragment nor a KwaiRnContainerView skip the
                // processor entirely and keep the model.
                if (host instanceof KwaiRnFragment) {
                    LaunchModel currentResult = processor.processFragmentModel((KwaiRnFragment) host, result);
                    result = currentResult == null ? result : currentResult;
                } else if (host instanceof KwaiRnContainerView) {
                    LaunchModel currentResult2 = processor.processPageModel((KwaiRnContainerView) host, result);
                    result = currentResult2 == null ? result : currentResult2;
                }
            }
        }

        // The second stage reads the option from the model the first stage produced, so a bundle
        // processor can change which biz processor runs.
        String tabId = result.getLaunchOptions().getString("krnBizContainer");
        if (!TextUtils.isEmpty(tabId) && bizProcessors != null && bizProcessors.size() > 0 && (next = bizProcessors.get(tabId)) != null) {
            if (host instanceof KwaiRnFragment) {
                LaunchModel currentResult3 = next.processFragmentModel((KwaiRnFragment) host, result);
                result = currentResult3 != null ? currentResult3 : result;
            } else if (host instanceof KwaiRnContainerView) {
                LaunchModel currentResult4 = next.processPageModel((KwaiRnContainerView) host, result);
                result = currentResult4 != null ? currentResult4 : result;
            }
        }
        return result;
    }

    /**
     * Each method returns the replacement model, or null to keep the one passed in.
     */
    public interface LaunchModelProcessor {
        LaunchModel processFragmentModel(KwaiRnFragment fragment, LaunchModel model);

        LaunchModel processPageModel(KwaiRnContainerView page, LaunchModel model);
    }

    public interface UriRewriter {
        Uri rewrite(Uri uri);
    }
}
