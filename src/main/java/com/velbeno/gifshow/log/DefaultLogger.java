/*
 * Provides a fallback LogClient whose methods fall into three kinds: empty bodies that ignore
 * their arguments, getters that return fixed values such as false, an empty string, null or a new
 * empty list, and logging calls that pass their arguments unchanged to a static LogSender method
 * with this logger as the first argument. A few getters first ask PatchProxy for a replacement
 * result and use their built-in default only when it returns the PatchProxyResult.class sentinel.
 * The nested DefaultParams supplies Logger3 values, mostly zeros and empty strings, and builds a
 * JSON string holding the robust id and the current patch ids. Shared state is limited to the two
 * static fields and the robust id that DefaultParams caches.
 */
package com.velbeno.gifshow.log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.robust.Robust;
import com.kwai.robust2.patchmanager.PatchManager;
import com.velbeno.gifshow.log.model.CommonParams;

import androidx.annotation.NonNull;

import env.AppEnvironment;
import appenv.RobustLogKeys;

import json.ButtonData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import logcallback.LogErrorHandler;
import logcallback.LogResultListener;

import logcore.LogEventListener;
import app.feed.log.LogPageInfo;
import app.feed.log.LogSender;
import logcore.Logger3;
import logcore.Logger3Defaults;
import app.feed.log.PageNodeCache;
import logcore.PageSnapshot;

import logmodel.ActionLogParams;
import logmodel.ExtraInfo;
import logmodel.LogSession;
import logmodel.PageLogParams;

import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance fields, so every instance behaves the same; each logging call hands LogSender
 * the instance it was called on.
 */
public class DefaultLogger implements LogClient {
    /**
     * Shared Logger3 source built once when the class is initialized; the field is public and not
     * final, so other code can assign a different Logger3 to it.
     */
    public static Logger3 defaultParams = new DefaultParams();
    /**
     * Built once during class initialization, so the session id passed in is whichever LogSession
     * was current then; getDefaultPage hands back this same object on every call.
     */
    public static final PageSnapshot defaultConfig = new PageSnapshot(null, LogSession.current().getId(), null, 0L);

    @Override
    @NonNull
    public PageSnapshot getDefaultPage() {
        return defaultConfig;
    }

    @Override
    public List<PageNodeCache> getPageNodes() {
        // Anything other than the PatchProxyResult.class sentinel is cast to List and returned as
        // is; otherwise a new empty list is built per call, so changes a caller makes to it never
        // reach later calls.
        Object apply = PatchProxy.apply(this, DefaultLogger.class, "1");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        return new ArrayList<>();
    }

    @Override
    public PageNodeCache getCurrentPageNode() {
        // Same sentinel check as getPageNodes; the fallback builds a fresh PageNodeCache with -1,
        // so this path never returns null.
        Object apply = PatchProxy.apply(this, DefaultLogger.class, "2");
        if (apply != PatchProxyResult.class) {
            return (PageNodeCache) apply;
        }
        return new PageNodeCache(-1);
    }

    @Override
    public List<String> getPageNames() {
        // Same override-or-fresh-empty-list pattern as getPageNodes.
        Object apply = PatchProxy.apply(this, DefaultLogger.class, "3");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        return new ArrayList<>();
    }

    @Override
    public boolean isLoggingEnabled() throws RemoteException {
        // Always reports logging as disabled; the declared RemoteException is never thrown here.
        return false;
    }

    @Override
    public void attachPageObjects(Object first, Object second) {
    }

    @Override
    @SuppressLint({"NewApi"})
    public void logClickAllPageWithView(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View view) {
    }

    @Override
    public void addResultListener(String key, LogResultListener logResultListener) {
    }

    @Override
    public void logExceptionWithParams(ClientEvent.ExceptionEvent exceptionEvent) {
        // Forwards with this logger as the first argument; what happens to the event is decided
        // inside LogSender, as for every other forwarding method below.
        LogSender.logExceptionWithParams(this, exceptionEvent);
    }

    @Override
    public boolean containsPage(Activity activity, LogPageInfo logPageInfo, @NonNull String pageName) {
        // Returns false for any activity, page info and name, so no page is ever reported as
        // present.
        return false;
    }

    @Override
    public void logEventPackageWithPage(String key, String value, ClientEvent.EventPackage eventPackage, LogPageInfo logPageInfo) {
    }

    @Override
    public String getCurrentPageName() {
        // Stays empty because setCurrentPageName stores nothing.
        return "";
    }

    @Override
    public PageSnapshot getCurrentPage() {
        // Returns null, unlike getDefaultPage, so callers must check the result before using it.
        return null;
    }

    @Override
    public void logPackageWithAreaForPage(String key, @NonNull PageLogParams pageLogParams, LogPageInfo logPageInfo) {
    }

    @Override
    public void logPageParams(String key, String value, CommonParams commonParams) {
        // Key, value and params are passed in the same order they arrive.
        LogSender.logPageParams(this, key, value, commonParams);
    }

    @Override
    public void logOdot(ClientEvent.ODOTEvent odotEvent) {
        LogSender.logOdot(this, odotEvent);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
    }

    @Override
    public void logExceptionForKey(String key, ClientEvent.ExceptionEvent exceptionEvent) {
    }

    @Override
    public void onReportResult(int code, String message) {
    }

    @Override
    public void setCurrentPageName(String pageName) {
    }

    @Override
    public String getLastPageName() {
        return "";
    }

    @Override
    @Deprecated
    public void logLegacyEvent(String first, String second, String third) {
    }

    @Override
    public void logShowFullPage(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper) {
        // Passes the key, event, page info, flag and content wrapper straight through.
        LogSender.logShowFullPage(this, key, showEvent, logPageInfo, flag, contentWrapper);
    }

    @Override
    public void logReportEvent(int code, ClientLog.ReportEvent reportEvent) {
    }

    @Override
    public void logFirstLaunchForPage(String key, ClientEvent.FirstLaunchEvent firstLaunchEvent, CommonParams commonParams) {
    }

    @Override
    public void addCustomParam(String key, String value) {
    }

    @Override
    public void attachObject(Object target) {
    }

    @Override
    public void flushLogs() {
    }

    @Override
    public void logClickView(ClientEvent.ClickEvent clickEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View view) {
        // The View is forwarded along with the event and params.
        LogSender.logClickView(this, clickEvent, flag, contentWrapper, commonParams, view);
    }

    @Override
    public void detachObject(Object target) {
    }

    @Override
    public void setPageFlags(String key, boolean firstFlag, boolean secondFlag) {
    }

    @Override
    public void logFixAppEventForPage(String key, ClientEvent.FixAppEvent fixAppEvent) {
    }

    @Override
    public void setUploadEnabled(boolean enabled) {
    }

    @Override
    public void logShare(ClientEvent.ShareEvent shareEvent) {
        LogSender.logShare(this, shareEvent);
    }

    @Override
    public void logExceptionParamsForPage(String key, ClientEvent.ExceptionEvent exceptionEvent, boolean flag, CommonParams commonParams) {
    }

    @Override
    public void removeEventListener(LogEventListener listener) {
    }

    @Override
    public void logShareContentForPage(String key, ClientEvent.ShareEvent shareEvent, ClientContentWrapper.ContentWrapper contentWrapper) {
    }

    @Override
    public void startUpload() {
    }

    @Override
    public void logFirstLaunch(ClientEvent.FirstLaunchEvent firstLaunchEvent, CommonParams commonParams) {
        // Forwards the launch event and params unchanged.
        LogSender.logFirstLaunch(this, firstLaunchEvent, commonParams);
    }

    @Override
    public void logClickContentPage(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper) {
        LogSender.logClickContentPage(this, key, clickEvent, logPageInfo, flag, contentWrapper);
    }

    @Override
    public void logLaunchForPage(String key, ClientEvent.LaunchEvent launchEvent) {
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void logExceptionForPage(String key, ClientEvent.ExceptionEvent exceptionEvent) {
        // Page-keyed variant; the key goes through to LogSender.
        LogSender.logExceptionForPage(this, key, exceptionEvent);
    }

    @Override
    public void logException(ClientEvent.ExceptionEvent exceptionEvent) {
        LogSender.logException(this, exceptionEvent);
    }

    @Override
    public void logTypeId(int typeId) {
        LogSender.logTypeId(this, typeId);
    }

    @Override
    public void setLogSession(LogSession logSession) {
    }

    @Override
    public void setCallback(LogClient.Callback callback) {
    }

    @Override
    public void logExceptionParams(ClientEvent.ExceptionEvent exceptionEvent, boolean flag, CommonParams commonParams) {
        LogSender.logExceptionParams(this, exceptionEvent, flag, commonParams);
    }

    @Override
    public List<Map<String, Object>> queryLogs(String key, int limit) {
        // applyObjectInt hands key and limit to PatchProxy under key "8"; the fallback ignores
        // both, so a limit of zero or below returns the same fresh empty list.
        Object apply = PatchProxy.applyObjectInt(DefaultLogger.class, "8", this, key, limit);
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        return new ArrayList<>();
    }

    @Override
    public void logPackageWithArea(PageLogParams pageLogParams) {
        // Forwards the whole PageLogParams object.
        LogSender.logPackageWithArea(this, pageLogParams);
    }

    @Override
    public void logStatAllPage(String key, ClientStat.StatPackage statPackage, LogPageInfo logPageInfo, boolean flag, CommonParams commonParams) {
    }

    @Override
    public void onReport(int code, String message) {
    }

    @Override
    public void logShareContent(ClientEvent.ShareEvent shareEvent, ClientContentWrapper.ContentWrapper contentWrapper) {
        LogSender.logShareContent(this, shareEvent, contentWrapper);
    }

    @Override
    public void updateObject(Object target) {
    }

    @Override
    public void logClickFull(ClientEvent.ClickEvent clickEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        // Click event, flag, content wrapper and params go through in order.
        LogSender.logClickFull(this, clickEvent, flag, contentWrapper, commonParams);
    }

    @Override
    public void logPageIndex(String key, String value, int index) {
        LogSender.logPageIndex(this, key, value, index);
    }

    @Override
    public void logClick(ClientEvent.ClickEvent clickEvent) {
        LogSender.logClick(this, clickEvent);
    }

    @Override
    public void logPackage(ActionLogParams actionLogParams) {
        // Forwards the ActionLogParams object as is.
        LogSender.logPackage(this, actionLogParams);
    }

    @Override
    public void logShowFlag(ClientEvent.ShowEvent showEvent, boolean flag) {
        LogSender.logShowFlag(this, showEvent, flag);
    }

    @Override
    public void release() {
    }

    @Override
    public void logStatWithPage(String key, ClientStat.StatPackage statPackage, LogPageInfo logPageInfo) {
        // Forwards the stat package with its page key and page info.
        LogSender.logStatWithPage(this, key, statPackage, logPageInfo);
    }

    @Override
    public void logShowContent(ClientEvent.ShowEvent showEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper) {
        LogSender.logShowContent(this, showEvent, flag, contentWrapper);
    }

    @Override
    public void addObjects(List<Object> objects) {
    }

    @Override
    public void setPageTag(String tag) {
    }

    @Override
    public void logClickWithPage(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo) {
        // Forwards the click with its page key and page info.
        LogSender.logClickWithPage(this, key, clickEvent, logPageInfo);
    }

    @Override
    public List<Map<String, JsonElement>> queryLogsSince(long timestamp, int limit) {
        // Unlike the other overrides here, this one checks PatchProxy.isSupport first, so
        // applyTwoRefs, which receives timestamp and limit as boxed objects, runs only when
        // isSupport returns true; otherwise, or on the sentinel, a new empty list comes back.
        if (PatchProxy.isSupport(DefaultLogger.class)) {
            Object apply = PatchProxy.applyTwoRefs(timestamp, limit, this, DefaultLogger.class, "9");
            if (apply != PatchProxyResult.class) {
                return (List) apply;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void logShowAllPage(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        // Forwards all six arguments in the order received.
        LogSender.logShowAllPage(this, key, showEvent, logPageInfo, flag, contentWrapper, commonParams);
    }

    @Override
    public String getPageParam(String key, String value) {
        // Returns an empty string whatever key and value are given.
        return "";
    }

    @Override
    public String getSessionId() {
        // Returns an empty string rather than the LogSession id captured in defaultConfig.
        return "";
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void addEventListener(LogEventListener listener) {
    }

    @Override
    public void logOdotForPage(String key, ClientEvent.ODOTEvent odotEvent) {
    }

    @Override
    public void addObjectsForKey(String key, List<Object> objects) {
    }

    @Override
    public void registerObject(Object target) {
    }

    @Override
    public void unregisterObject(Object target) {
    }

    @Override
    public void removeResultListener(String key, LogResultListener logResultListener) {
    }

    @Override
    public Supplier<ImmutableMap<String, JsonElement>> getPageParamsSource() {
        // Returns null; setPageParamsSource stores nothing, so this never changes.
        return null;
    }

    @Override
    public void logStatFlag(ClientStat.StatPackage statPackage, boolean flag) {
        LogSender.logStatFlag(this, statPackage, flag);
    }

    @Override
    public String getCurrentPageId() {
        // Fixed empty string, like the other page-name and page-id getters.
        return "";
    }

    @Override
    public void logPackageForPage(String key, ActionLogParams actionLogParams, LogPageInfo logPageInfo) {
    }

    @Override
    public void logSharePage(String key, ClientEvent.ShareEvent shareEvent) {
        LogSender.logSharePage(this, key, shareEvent);
    }

    @Override
    public void logShow(ClientEvent.ShowEvent showEvent) {
        LogSender.logShow(this, showEvent);
    }

    @Override
    public void logShowFull(ClientEvent.ShowEvent showEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        // Forwards the show event, flag, content wrapper and params unchanged.
        LogSender.logShowFull(this, showEvent, flag, contentWrapper, commonParams);
    }

    @Override
    public void setPageNameSource(Activity activity, LogPageInfo logPageInfo, Supplier<String> pageNameSource) {
    }

    @Override
    public void logCustomEvent(String key, String value) {
        // Routed to LogSender.logPageStrings rather than a method of the same name; key and value
        // pass through unchanged.
        LogSender.logPageStrings(this, key, value);
    }

    @Override
    public void setPageParams(Activity activity, LogPageInfo logPageInfo, List<ImmutableMap<String, JsonElement>> pageParams) {
    }

    @Override
    public void logShowWithPageFlag(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag) {
        // Forwards the show event with its page key, page info and flag.
        LogSender.logShowWithPageFlag(this, key, showEvent, logPageInfo, flag);
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void logLaunch(ClientEvent.LaunchEvent launchEvent) {
        LogSender.logLaunch(this, launchEvent);
    }

    @Override
    public void logPageIndexWithParams(String key, String value, int index, CommonParams commonParams) {
    }

    @Override
    public String getPageValue(String key, String value) {
        // Returns an empty string for any key and value.
        return "";
    }

    @Override
    public void logClickFlag(ClientEvent.ClickEvent clickEvent, boolean flag) {
        LogSender.logClickFlag(this, clickEvent, flag);
    }

    @Override
    public void logClickWithPageFlag(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag) {
        // Forwards the click with its page key, page info and flag.
        LogSender.logClickWithPageFlag(this, key, clickEvent, logPageInfo, flag);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void logStat(ClientStat.StatPackage statPackage) {
        LogSender.logStat(this, statPackage);
    }

    @Override
    public void logStatWithPageFlag(String key, ClientStat.StatPackage statPackage, LogPageInfo logPageInfo, boolean flag) {
        // Forwards the stat package with its page key, page info and flag.
        LogSender.logStatWithPageFlag(this, key, statPackage, logPageInfo, flag);
    }

    @Override
    public void logPageFlag(String key, boolean flag) {
        // Passes the key and flag straight to LogSender.
        LogSender.logPageFlag(this, key, flag);
    }

    @Override
    public void setPageName(Activity activity, LogPageInfo logPageInfo, String pageName) {
    }

    @Override
    public void logShowWithPage(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo) {
        LogSender.logShowWithPage(this, key, showEvent, logPageInfo);
    }

    @Override
    public void setErrorHandler(String key, LogErrorHandler logErrorHandler) {
    }

    @Override
    public void logClickAllPage(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        // Forwards all six arguments in the order received.
        LogSender.logClickAllPage(this, key, clickEvent, logPageInfo, flag, contentWrapper, commonParams);
    }

    @Override
    public void addGlobalResultListener(LogResultListener logResultListener) {
    }

    @Override
    public void logFixAppEvent(ClientEvent.FixAppEvent fixAppEvent) {
        LogSender.logFixAppEvent(this, fixAppEvent);
    }

    @Override
    public List<Object> getRecentLogs(int count) {
        // applyInt hands count to PatchProxy under key "7"; the fallback ignores count and returns
        // a new empty list.
        Object apply = PatchProxy.applyInt(DefaultLogger.class, "7", this, count);
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        return new ArrayList<>();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void logShowAllPageWithView(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View view) {
    }

    @Override
    public void addPageTag(Activity activity, LogPageInfo logPageInfo, @NonNull String tag) {
    }

    @Override
    public void logClickContent(ClientEvent.ClickEvent clickEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper) {
        LogSender.logClickContent(this, clickEvent, flag, contentWrapper);
    }

    @Override
    public List<ImmutableMap<String, JsonElement>> getPageParams(Activity activity, LogPageInfo logPageInfo, @NonNull String pageName) {
        // Returns null rather than an empty list, so callers must check the result.
        return null;
    }

    @Override
    public PageSnapshot getPageSnapshot(Activity activity, LogPageInfo logPageInfo) {
        // Returns null for any activity and page info.
        return null;
    }

    @Override
    public void addObjectsWithHandler(String key, List<Object> objects, LogErrorHandler logErrorHandler) {
    }

    @Override
    public void stopUpload() {
    }

    @Override
    public void removeGlobalResultListener(LogResultListener logResultListener) {
    }

    @Override
    public void setPageParamsSource(Activity activity, LogPageInfo logPageInfo, Supplier<ImmutableMap<String, JsonElement>> pageParamsSource) {
    }

    @Override
    public void removePageTag(Activity activity, LogPageInfo logPageInfo, @NonNull String tag) {
    }

    @Override
    public void logEventPackageForPage(String key, ClientEvent.EventPackage eventPackage) {
        // Forwards the event package with its page key.
        LogSender.logEventPackageForPage(this, key, eventPackage);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void shutdown() {
    }

    /**
     * Logger3 values behind the shared defaultParams field; six of its methods consult PatchProxy
     * first, and the rest return fixed values or delegate to Logger3Defaults with this instance.
     */
    public static class DefaultParams implements Logger3 {
        /**
         * Cache for the id returned by Robust.get().getRobustId; while StringUtils.isEmpty reports
         * it empty, getRobustInfo tries to fetch it again, and once filled it is reused.
         */
        public String robustId;

        public DefaultParams() {
            // If PatchProxy.applyVoid returns true the constructor stops here, leaving robustId at
            // Java's default of null instead of the empty string.
            if (PatchProxy.applyVoid(this, DefaultParams.class, "1")) {
                return;
            }
            this.robustId = "";
        }

        @Override
        public Map<String, String> getCustomParams() {
            Object apply = PatchProxy.apply(this, DefaultParams.class, "3");
            // Either the PatchProxy result or a new HashMap on every call.
            return apply != PatchProxyResult.class ? (Map) apply : new HashMap();
        }

        @Override
        public List<String> getExtraTags() {
            Object apply = PatchProxy.apply(this, DefaultParams.class, "8");
            // Either the PatchProxy result or a new ArrayList on every call.
            return apply != PatchProxyResult.class ? (List) apply : new ArrayList();
        }

        @Override
        public ExtraInfo getExtraInfo() {
            Object apply = PatchProxy.apply(this, DefaultParams.class, "5");
            // Either the PatchProxy result or a new ExtraInfo on every call.
            return apply != PatchProxyResult.class ? (ExtraInfo) apply : new ExtraInfo();
        }

        @Override
        public Long getTimeOffset() {
            Object apply = PatchProxy.apply(this, DefaultParams.class, "7");
            // Falls back to a boxed 0L, so this path never returns null.
            return apply != PatchProxyResult.class ? (Long) apply : 0L;
        }

        @Override
        public Long getUserId() {
            Object apply = PatchProxy.apply(this, DefaultParams.class, "6");
            // Same boxed 0L fallback as getTimeOffset.
            return apply != PatchProxyResult.class ? (Long) apply : 0L;
        }

        @Override
        public String getRobustInfo() {
            // Key "4" can replace the whole JSON string; otherwise it is assembled from the steps
            // below.
            Object apply = PatchProxy.apply(this, DefaultParams.class, "4");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            ButtonData buttonData = new ButtonData();
            String resolvedRobustId = AppEnvironment.ROBUST_ID_KEY;
            // Key "2" can supply just the id, in which case the cached robustId field is neither
            // read nor updated.
            Object apply2 = PatchProxy.apply(this, DefaultParams.class, "2");
            if (apply2 != PatchProxyResult.class) {
                resolvedRobustId = (String) apply2;
            } else {
                // Resolve the robust id lazily and keep it once found
                if (StringUtils.isEmpty(this.robustId)) {
                    // Any exception leaves robustId as it was, so this call writes that unchanged
                    // value into the JSON and the next call tries the lookup again.
                    try {
                        this.robustId = Robust.get().getRobustId(AppEnvironment.getAppContext());
                    } catch (Exception unused) {
                    }
                }
                resolvedRobustId = this.robustId;
            }
            // The id goes under AppEnvironment.ROBUST_ID_KEY, followed by a fixed key and value
            // pair from RobustLogKeys.
            buttonData.addProperty(AppEnvironment.ROBUST_ID_KEY, resolvedRobustId);
            buttonData.addProperty(RobustLogKeys.EXTRA_KEY, RobustLogKeys.EXTRA_VALUE);
            JsonArray patchArray = new JsonArray();
            // Patch ids are copied in the order PatchManager returns them; two ids give a
            // two-element array in that order, and with none an empty array is still added under
            // PATCH_LIST_KEY.
            for (String patchId : PatchManager.getInstance().getPatchIds()) {
                patchArray.add(patchId);
            }
            buttonData.add(RobustLogKeys.PATCH_LIST_KEY, patchArray);
            // Rebuilt on every call: only robustId is cached, while the patch list is read again
            // each time.
            return buttonData.toString();
        }

        @Override
        public int getVersionCode() {
            // Fixed zero, like the other numeric device and app values in this class.
            return 0;
        }

        @Override
        public boolean isDebugMode() {
            // Delegates to Logger3Defaults with this instance, as isTestEnv, isRealtimeEnabled,
            // isEnabled and shouldReport also do.
            return Logger3Defaults.isDebugMode(this);
        }

        @Override
        public String getBuildId() {
            return "";
        }

        @Override
        public String getVersionName() {
            return "";
        }

        @Override
        public boolean isTestEnv() {
            return Logger3Defaults.isTestEnv(this);
        }

        @Override
        public int getNetworkType() {
            return 0;
        }

        @Override
        public String getOsVersion() {
            return "";
        }

        @Override
        public String getModel() {
            return "";
        }

        @Override
        public String getManufacturer() {
            return "";
        }

        @Override
        public boolean isNewUser() {
            return false;
        }

        @Override
        public boolean shouldReport(ClientLog.ReportEvent reportEvent) {
            // The report event is passed to Logger3Defaults along with this instance.
            return Logger3Defaults.shouldReport(this, reportEvent);
        }

        @Override
        public String getLocale() {
            return "";
        }

        @Override
        public int getScreenWidth() {
            return 0;
        }

        @Override
        public String getCountry() {
            return "";
        }

        @Override
        public String getReportTag(ClientLog.ReportEvent reportEvent) {
            // Returns an empty string for any report event.
            return "";
        }

        @Override
        public boolean isLoggedIn() {
            // Fixed false, like isNewUser and isForeground.
            return false;
        }

        @Override
        public boolean isRealtimeEnabled() {
            return Logger3Defaults.isRealtimeEnabled(this);
        }

        @Override
        public int getScreenHeight() {
            return 0;
        }

        @Override
        public String getLanguage() {
            return "";
        }

        @Override
        public boolean isForeground() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return Logger3Defaults.isEnabled(this);
        }

        @Override
        public int getDensityDpi() {
            return 0;
        }

        @Override
        public String getAppId() {
            return "";
        }

        @Override
        public String getSubChannel() {
            return "";
        }

        @Override
        public String getCpuAbi() {
            return "";
        }

        @Override
        public String getTimeZone() {
            return "";
        }

        @Override
        public int getProductId() {
            return 0;
        }

        @Override
        public String getAppName() {
            return "";
        }

        @Override
        public String getChannel() {
            return "";
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public String getGlobalId() {
            return "";
        }

        @Override
        public String getPackageName() {
            return "";
        }

        @Override
        public int getPlatform() {
            return 0;
        }

        @Override
        public String getStyleType() {
            return "";
        }
    }
}
