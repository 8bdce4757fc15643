/*
 * Decides where a KRN route URI goes and then finishes, so the activity itself never stays on
 * screen. onCreate optionally pre-requests the URI's data, records the activity that was current
 * before its own creation, and then either asks that page to refresh or hands the URI to
 * routeNext. A refresh happens only when the switch in enableRefreshTopMostPage is on and
 * needRefreshTopMostPage matches the URI against that page. Otherwise routeNext rewrites the URI,
 * filters it through getValidRedirectUri and offers it to the routers from getSchemeRouters in
 * order. Every method first lets PatchProxy handle the call and returns its result early when it
 * does.
 */
package com.kwai.kds.krn.api.page.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import krn.router.degrade.KrnSchemeRouter;
import krn.router.degrade.SchemeRouter;

import logging.LogUtilKt;

import util.StringUtils;
import utils.UriUtils2;

import host.LogHolder;
import host.PrefetchHub;

import app.krn.ui.LaunchModelHooks;

public class KrnRouterActivity extends GifshowActivity {

    /**
     * Read once in the constructor from the "kds_enable_refresh_top_most_page" switch, defaulting
     * to true; when false, onCreate always routes instead of refreshing.
     */
    public boolean enableRefreshTopMostPage;

    public KrnRouterActivity() {
        if (PatchProxy.applyVoid(this, KrnRouterActivity.class, "1")) {
            return;
        }

        enableRefreshTopMostPage = SwitchConfigManager.getInstance().getBooleanValue("kds_enable_refresh_top_most_page", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, KrnRouterActivity.class, "2")) {
            return;
        }
        LogUtilKt.INSTANCE.logInfo("KrnRouterActivity onCreate");
        if (SwitchConfigManager.getInstance().getBooleanValue("krnPrequestOpt", false)) {
            PrefetchHub.INSTANCE.preRequest(getIntent().getData());
            LogHolder.INSTANCE.w("KrnRouterActivity", "KrnRouterActivity onCreate, tryToPreRequest uri is: " + getIntent().getData().toString());
        }

        // Read before super.onCreate, so the lookup runs ahead of this activity's own creation;
        // the result is the page that may be refreshed below.
        Activity ledToActivity = ActivityContext.getInstance().getCurrentActivity();
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);

        // On the refresh path no new page is opened: the existing page receives the query
        // parameters and this activity finishes.
        if (enableRefreshTopMostPage && needRefreshTopMostPage(ledToActivity, getIntent().getData())) {
            notifyJsRefresh(ledToActivity, getIntent().getData());
            finish();
        } else {
            routeNext(getIntent().getData());
        }
    }

    /**
     * Returns true only when the previous page is a KwaiRnActivity, the URI has refreshTopPage=1,
     * and its bundleId and componentName both equal that page's RN info. For example,
     * ?refreshTopPage=1&bundleId=a&componentName=b over a page with bundle a and component b gives
     * true, while refreshTopPage=0 or component c gives false.
     */
    private boolean needRefreshTopMostPage(Activity toActivity, Uri data) {
        Object result = PatchProxy.applyTwoRefs(toActivity, data, this, KrnRouterActivity.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        try {
            String refreshTopPage = UriUtils2.getQueryParameter(data, "refreshTopPage");
            if (!(toActivity instanceof KwaiRnActivity) || !StringUtils.isEqual(refreshTopPage, "1")) {
                return false;
            }

            String bundleId = UriUtils2.getQueryParameter(data, "bundleId");
            String componentName = UriUtils2.getQueryParameter(data, "componentName");
            if (StringUtils.isEqual(bundleId, ((KwaiRnActivity) toActivity).getRnInfo().getBundleId())
                    && StringUtils.isEqual(componentName, ((KwaiRnActivity) toActivity).getRnInfo().getComponentName())) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private void notifyJsRefresh(Activity topMostActivity, Uri data) {
        if (PatchProxy.applyVoidTwoRefs(topMostActivity, data, this, KrnRouterActivity.class, "3")) {
            return;
        }

        try {
            // Each query name maps to the single value getQueryParameter returns, so a name
            // repeated in the URI produces one entry.
            HashMap<String, String> params = new HashMap<>();
            Set<String> paramNameSet = UriUtils2.getQueryParameterNames(data);
            for (String paramName : paramNameSet) {
                String paramValue = UriUtils2.getQueryParameter(data, paramName);
                params.put(paramName, paramValue);
            }

            // The whole query goes to the page as the "refreshPageWithParams" event; a failure is
            // only logged, and onCreate still finishes.
            PrefetchHub.INSTANCE.sendEvent(topMostActivity, "refreshPageWithParams", params);
        } catch (Exception e) {
            LogHolder.INSTANCE.error("KrnRouterActivity", "notifyJsRefresh failed:" + e.getLocalizedMessage());
        }
    }

    private void routeNext(Uri data) {
        if (PatchProxy.applyVoidOneRefs(data, this, KrnRouterActivity.class, "5")) {
            return;
        }
        // The hook may rewrite the URI before any router sees it; the same rewritten URI is
        // validated and offered to every router.
        Uri rewritedUri = LaunchModelHooks.rewriteUri(data);
        List<SchemeRouter> routers = getSchemeRouters();
        // Routers are tried in list order, null entries are skipped, and the first one whose route
        // returns true stops the loop.
        for (SchemeRouter router : routers) {
            if (router == null) {
                continue;
            }
            if (router.route(this, getValidRedirectUri(rewritedUri))) {
                break;
            }
        }
        // Runs even when no router accepted the URI, so the activity closes either way.
        finish();
    }

    /**
     * The default list holds only a KrnSchemeRouter; subclasses can override this to add routers,
     * and list order decides precedence.
     */
    protected List<SchemeRouter> getSchemeRouters() {
        Object result = PatchProxy.apply(this, KrnRouterActivity.class, "6");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        List<SchemeRouter> routers = new ArrayList<>();
        routers.add(new KrnSchemeRouter());
        return routers;
    }

    protected Uri getValidRedirectUri(Uri uri) {
        Object result = PatchProxy.applyOneRefs(uri, this, KrnRouterActivity.class, "7");
        if (result != PatchProxyResult.class) {
            return (Uri) result;
        }
        // Keeps the URI only if it is non-null, hierarchical and has a non-empty encoded query;
        // for example, a URI with ?bundleId=x passes, while the same URI without a query becomes
        // null.
        return uri != null && uri.isHierarchical() && !StringUtils.isEmpty(uri.getEncodedQuery()) ? uri : null;
    }

}
