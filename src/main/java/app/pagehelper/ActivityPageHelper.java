/*
 * Answers the page-stack helper's app-specific questions: whether the build is debuggable, which
 * route keys lead to each target page class, what page code an activity reports, and how to show a
 * one-button message dialog. Each method first hands its call to PatchProxy. If the returned value
 * is not the PatchProxyResult.class sentinel, that value is returned instead of running the body;
 * for the void dialog method, a true result ends the call. The class holds no state, so the
 * methods can be called in any order.
 */
package app.pagehelper;

import dialog.BuiltPopup;
import dialog.PopupDialog;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import app.feed.log.LogPageInfo;
import router.RouteEntry;
import resolver.RubasRouteResolver;
import dialogstyle.ButtonInitializer;
import dialogstyle.TitleInitializer;
import com.kwai.library.widget.popup.dialog.callback.CenterSimpleStyleViewState;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;
import env.AppEnvironment;
import pagestack.PageHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;
import com.kuaishou.llmerchant.R;

public final class ActivityPageHelper implements PageHelper {

    @Override
    public boolean isDebuggable() {
        // The key "3" identifies this method to PatchProxy; within this class each method passes
        // its own key ("1" to "4").
        Object apply = PatchProxy.apply(this, ActivityPageHelper.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return SystemUtil.isDebugBuild();
    }

    @Override
    public Map<String, List<String>> getTargetPageMap() {
        Object apply = PatchProxy.apply(this, ActivityPageHelper.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        PageConstants pageConstants = PageConstants.INSTANCE;
        Application application = (Application) AppEnvironment.getAppContext();
        Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
        // The route table is keyed by route key, and each entry carries the canonical name of the
        // page it opens.
        Map<String, RouteEntry> map = RubasRouteResolver.pageMap;
        Intrinsics.checkNotNullExpressionValue(map, "getPageMap(...)");
        // A second patch check, on PageConstants with the application and route map as arguments,
        // can return its own HashMap in place of the grouping below.
        Object constantsPatchResult = PatchProxy.applyTwoRefs(application, map, pageConstants, PageConstants.class, "3");
        if (constantsPatchResult != PatchProxyResult.class) {
            return (HashMap) constantsPatchResult;
        }
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(map, "hashMap");
        // Groups route keys by the canonical name of their target page
        HashMap routesByPage = new HashMap();
        // For example, entries a→Foo, b→Foo and c→Bar yield {Foo=[a, b], Bar=[c]}; keys for one
        // page keep the order in which the route map iterates them.
        for (Map.Entry<String, RouteEntry> entry : map.entrySet()) {
            String key = entry.getKey();
            String pageName = entry.getValue().targetCanonicalName;
            Intrinsics.checkNotNullExpressionValue(pageName, "getTargetCanonicalName(...)");
            if (routesByPage.containsKey(pageName)) {
                List routeKeys = (List) routesByPage.get(pageName);
                // If a page maps to a null list, the key is dropped rather than stored.
                if (routeKeys != null) {
                    routeKeys.add(key);
                }
            } else {
                // The first key seen for a page starts that page's list.
                routesByPage.put(pageName, CollectionUtils.listOf(key));
            }
        }
        return routesByPage;
    }

    @Override
    public String getPageCode(Activity activity) {
        Object applyOneRefs = PatchProxy.applyOneRefs(activity, this, ActivityPageHelper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The empty string is the result for activities that are not LogPageInfo and for any
        // failure while reading the code.
        String resolvedPageCode = "";
        if (activity instanceof LogPageInfo) {
            try {
                String pageCode = ((LogPageInfo) activity).getPageCode();
                // A null page code fails this check and is caught below, so it also yields the
                // empty string; any exception from getPageCode is swallowed the same way.
                Intrinsics.checkNotNull(pageCode);
                resolvedPageCode = pageCode;
            } catch (Throwable throwable) {
                StringBuilder sb = new StringBuilder();
                sb.append("activity[");
                sb.append(activity);
                sb.append("] init pagecode catch ex");
            }
        }
        return resolvedPageCode;
    }

    @Override
    public void showMessageDialog(Activity activity, String message) {
        if (PatchProxy.applyVoidTwoRefs(activity, message, this, ActivityPageHelper.class, "4")) {
            return;
        }
        // The message is checked before the activity, so a null message throws even when the
        // activity is null, while a null activity alone just returns.
        Intrinsics.checkNotNullParameter(message, "msg");
        if (activity == null) {
            return;
        }
        BuiltPopup.Companion companion = BuiltPopup.COMPANION;
        // The builder is bound to the given activity; only the content and a fixed positive label
        // are set, with no negative label or click listeners.
        PopupDialog.DialogBuilder dialogBuilder = new PopupDialog.DialogBuilder(activity);
        dialogBuilder.setContentText(message);
        dialogBuilder.setPositiveText("确定");
        Intrinsics.checkNotNullExpressionValue(dialogBuilder, "setPositiveText(...)");
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(dialogBuilder, "builder");
        // With a positive label always set here, the expression reduces to whether the negative
        // text is empty: empty gives SINGLE, anything else gives UNEXACT; the non-short-circuit &
        // and | call every getter.
        CenterSimpleStyleViewState.ButtonType buttonType = ((TextUtils.isEmpty(dialogBuilder.getPositiveText()) & (!TextUtils.isEmpty(dialogBuilder.getNegativeText()))) | (!TextUtils.isEmpty(dialogBuilder.getPositiveText()))) & TextUtils.isEmpty(dialogBuilder.getNegativeText()) ? CenterSimpleStyleViewState.ButtonType.SINGLE : CenterSimpleStyleViewState.ButtonType.UNEXACT;
        dialogBuilder.addInitializer(new TitleInitializer());
        dialogBuilder.addInitializer(new ButtonInitializer());
        // Style and layout resource ids of the centered dialog
        dialogBuilder.addAdjuster(new CenterSimpleStyleViewState(R.style.CenterSimpleDialog, R.layout.center_simple_dialog, buttonType));
        Intrinsics.checkNotNullExpressionValue(dialogBuilder, "builder\n        .addAdju\u2026ut, buttonType)\n        )");
        // show() is called directly, so callers must be on the activity's UI thread.
        dialogBuilder.show();
    }
}
