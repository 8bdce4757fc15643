/*
 * Declares the app's event logger as a contract with no behavior of its own. getSession is the
 * only member with a body, and Callback declares no methods. Its members cover page bookkeeping
 * (names, params, tags and snapshots per Activity and LogPageInfo), upload and enablement
 * switches, and listener and object registration. The rest are log calls per event kind, whose
 * overloads add, step by step, a page key, a LogPageInfo, a boolean flag, a content wrapper,
 * CommonParams and a View.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.model.CommonParams;

import java.util.List;
import java.util.Map;

import app.feed.log.LogPageInfo;
import app.feed.log.PageNodeCache;
import logcallback.LogErrorHandler;
import logcallback.LogResultListener;
import logcore.LogEventListener;
import logcore.PageSnapshot;
import logmodel.ActionLogParams;
import logmodel.LogSession;
import logmodel.PageLogParams;

/**
 * The app's event log (service 1261527171, DefaultLogger): its pages, session and upload, and one
 * call per kind of event. The short calls (logClick, logShow, logShare...) fill in the page, flags
 * and parameters they leave out and end in the full calls (logClickAllPageWithView,
 * logShowAllPageWithView...), as LogSender spells out. A page key names the page an event belongs
 * to ("" for the current one).
 */
public interface LogClient {

    /** Told when the log's state changes. */
    interface Callback {
    }

    PageSnapshot getDefaultPage();

    List<String> getPageNames();

    List<PageNodeCache> getPageNodes();

    PageNodeCache getCurrentPageNode();

    /**
     * Returns the supplier itself rather than a map, so a caller that wants the current params
     * calls get on it each time; setPageParamsSource is the setter of the same type, scoped to an
     * Activity and LogPageInfo.
     */
    Supplier<ImmutableMap<String, JsonElement>> getPageParamsSource();

    /**
     * The page-scoped members all take the same Activity and LogPageInfo pair: setPageParams,
     * setPageParamsSource, setPageName, addPageTag, removePageTag, getPageParams, containsPage and
     * getPageSnapshot.
     */
    void setPageNameSource(Activity activity, LogPageInfo logPageInfo, Supplier<String> pageNameSource);

    /**
     * Takes a list holding one ImmutableMap per entry; getPageParams returns the same list shape
     * for a page name.
     */
    void setPageParams(Activity activity, LogPageInfo logPageInfo, List<ImmutableMap<String, JsonElement>> list);

    List<ImmutableMap<String, JsonElement>> getPageParams(Activity activity, LogPageInfo logPageInfo, String pageName);

    void setPageParamsSource(Activity activity, LogPageInfo logPageInfo, Supplier<ImmutableMap<String, JsonElement>> pageParamsSource);

    /**
     * The only member declared to throw RemoteException, so every caller must catch or pass on
     * that checked exception.
     */
    boolean isLoggingEnabled() throws RemoteException;

    void attachPageObjects(Object first, Object second);

    /**
     * Widest click overload. logClick, logClickFlag, logClickContent, logClickFull, logClickView,
     * logClickWithPage, logClickWithPageFlag, logClickContentPage and logClickAllPage each take a
     * subset of its parameters.
     */
    void logClickAllPageWithView(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View view);

    /**
     * Listeners added here are keyed and are removed with removeResultListener under the same key;
     * addGlobalResultListener takes no key.
     */
    void addResultListener(String key, LogResultListener logResultListener);

    /**
     * One of six exception overloads. logExceptionForKey and logExceptionForPage add only a key,
     * logExceptionParams adds a flag and CommonParams, and logExceptionParamsForPage adds all
     * three.
     */
    void logExceptionWithParams(ClientEvent.ExceptionEvent exceptionEvent);

    boolean containsPage(Activity activity, LogPageInfo logPageInfo, String pageName);

    void logEventPackageWithPage(String key, String value, ClientEvent.EventPackage eventPackage, LogPageInfo logPageInfo);

    String getCurrentPageName();

    PageSnapshot getCurrentPage();

    void logPackageWithAreaForPage(String key, PageLogParams pageLogParams, LogPageInfo logPageInfo);

    void logPageParams(String key, String value, CommonParams commonParams);

    /**
     * logOdot, logLaunch, logFirstLaunch and logFixAppEvent each have a ForPage twin that only
     * adds the page key in front.
     */
    void logOdot(ClientEvent.ODOTEvent odotEvent);

    void setLogEnabled(boolean enabled);

    void logExceptionForKey(String key, ClientEvent.ExceptionEvent exceptionEvent);

    void onReportResult(int code, String message);

    void setCurrentPageName(String pageName);

    String getLastPageName();

    void logLegacyEvent(String first, String second, String third);

    /**
     * The show overloads mirror the click ones: logShow, logShowFlag, logShowContent, logShowFull,
     * logShowWithPage, logShowWithPageFlag, logShowFullPage and logShowAllPage lead up to
     * logShowAllPageWithView, the only show call that takes a View.
     */
    void logShowFullPage(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper);

    void logReportEvent(int code, ClientLog.ReportEvent reportEvent);

    void logFirstLaunchForPage(String key, ClientEvent.FirstLaunchEvent firstLaunchEvent, CommonParams commonParams);

    void addCustomParam(String key, String value);

    /**
     * attachObject pairs with detachObject, and registerObject with unregisterObject; all of them
     * take a plain Object, so the interface puts no type limit on what is passed.
     */
    void attachObject(Object target);

    void flushLogs();

    void logClickView(ClientEvent.ClickEvent clickEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View view);

    void detachObject(Object target);

    void setPageFlags(String key, boolean firstFlag, boolean secondFlag);

    void logFixAppEventForPage(String key, ClientEvent.FixAppEvent fixAppEvent);

    /**
     * setUploadEnabled is a switch, while startUpload and stopUpload are separate calls; the
     * interface sets no order among the three.
     */
    void setUploadEnabled(boolean enabled);

    /**
     * The share calls are logShare, logShareContent, logSharePage and logShareContentForPage: the
     * page forms add a key, and the content forms add a content wrapper.
     */
    void logShare(ClientEvent.ShareEvent shareEvent);

    void logExceptionParamsForPage(String key, ClientEvent.ExceptionEvent exceptionEvent, boolean flag, CommonParams commonParams);

    void removeEventListener(LogEventListener listener);

    void logShareContentForPage(String key, ClientEvent.ShareEvent shareEvent, ClientContentWrapper.ContentWrapper contentWrapper);

    void startUpload();

    void logFirstLaunch(ClientEvent.FirstLaunchEvent firstLaunchEvent, CommonParams commonParams);

    void logClickContentPage(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper);

    void logLaunchForPage(String key, ClientEvent.LaunchEvent launchEvent);

    /**
     * initialize and attachContext both take a Context, while release, shutdown and onReset take
     * nothing; the interface states no order between them.
     */
    void initialize(Context context);

    void logExceptionForPage(String key, ClientEvent.ExceptionEvent exceptionEvent);

    void logException(ClientEvent.ExceptionEvent exceptionEvent);

    void logTypeId(int typeId);

    void setLogSession(LogSession logSession);

    /** The session events are logged under now. */
    default LogSession getSession() {
        // Reads LogSession.current() and does not consult what setLogSession was given, so an
        // implementation that keeps its own session has to override this.
        return LogSession.current();
    }

    void setCallback(Callback callback);

    void logExceptionParams(ClientEvent.ExceptionEvent exceptionEvent, boolean flag, CommonParams commonParams);

    /**
     * queryLogs takes a string key and returns maps of plain Objects, whereas queryLogsSince takes
     * a long timestamp and returns JsonElement values; both also take an int limit.
     */
    List<Map<String, Object>> queryLogs(String key, int limit);

    List<Map<String, JsonElement>> queryLogsSince(long timestamp, int limit);

    void logPackageWithArea(PageLogParams pageLogParams);

    /**
     * logStat, logStatFlag, logStatWithPage and logStatWithPageFlag take subsets of this
     * overload's parameters, and this is the only stat call that takes CommonParams.
     */
    void logStatAllPage(String key, ClientStat.StatPackage statPackage, LogPageInfo logPageInfo, boolean flag, CommonParams commonParams);

    void onReport(int code, String message);

    void logShareContent(ClientEvent.ShareEvent shareEvent, ClientContentWrapper.ContentWrapper contentWrapper);

    void updateObject(Object target);

    void logClickFull(ClientEvent.ClickEvent clickEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);

    void logPageIndex(String key, String value, int index);

    void logClick(ClientEvent.ClickEvent clickEvent);

    /**
     * logPackage takes ActionLogParams and logPackageWithArea takes PageLogParams; their page
     * forms add a key and a LogPageInfo.
     */
    void logPackage(ActionLogParams actionLogParams);

    void logShowFlag(ClientEvent.ShowEvent showEvent, boolean flag);

    void release();

    void logStatWithPage(String key, ClientStat.StatPackage statPackage, LogPageInfo logPageInfo);

    void logShowContent(ClientEvent.ShowEvent showEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper);

    void addObjects(List<Object> list);

    void setPageTag(String tag);

    void logClickWithPage(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo);

    void logShowAllPage(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);

    String getPageParam(String key, String value);

    String getSessionId();

    void onActivityCreated(Activity activity);

    void addEventListener(LogEventListener listener);

    void logOdotForPage(String key, ClientEvent.ODOTEvent odotEvent);

    void addObjectsForKey(String key, List<Object> list);

    void registerObject(Object target);

    void unregisterObject(Object target);

    void removeResultListener(String key, LogResultListener logResultListener);

    void logStatFlag(ClientStat.StatPackage statPackage, boolean flag);

    String getCurrentPageId();

    void logPackageForPage(String key, ActionLogParams actionLogParams, LogPageInfo logPageInfo);

    void logSharePage(String key, ClientEvent.ShareEvent shareEvent);

    void logShow(ClientEvent.ShowEvent showEvent);

    void logShowFull(ClientEvent.ShowEvent showEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);

    void logCustomEvent(String key, String value);

    void logShowWithPageFlag(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag);

    void attachContext(Context context);

    void onReset();

    void logLaunch(ClientEvent.LaunchEvent launchEvent);

    void logPageIndexWithParams(String key, String value, int index, CommonParams commonParams);

    String getPageValue(String key, String value);

    void logClickFlag(ClientEvent.ClickEvent clickEvent, boolean flag);

    void logClickWithPageFlag(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag);

    void onDismiss();

    void onShow();

    void logStat(ClientStat.StatPackage statPackage);

    void logStatWithPageFlag(String key, ClientStat.StatPackage statPackage, LogPageInfo logPageInfo, boolean flag);

    void logPageFlag(String key, boolean flag);

    void setPageName(Activity activity, LogPageInfo logPageInfo, String pageName);

    void logShowWithPage(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo);

    void setErrorHandler(String key, LogErrorHandler logErrorHandler);

    void logClickAllPage(String key, ClientEvent.ClickEvent clickEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);

    void addGlobalResultListener(LogResultListener logResultListener);

    void logFixAppEvent(ClientEvent.FixAppEvent fixAppEvent);

    List<Object> getRecentLogs(int count);

    void logShowAllPageWithView(String key, ClientEvent.ShowEvent showEvent, LogPageInfo logPageInfo, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View view);

    void addPageTag(Activity activity, LogPageInfo logPageInfo, String tag);

    void logClickContent(ClientEvent.ClickEvent clickEvent, boolean flag, ClientContentWrapper.ContentWrapper contentWrapper);

    PageSnapshot getPageSnapshot(Activity activity, LogPageInfo logPageInfo);

    void addObjectsWithHandler(String key, List<Object> list, LogErrorHandler logErrorHandler);

    void stopUpload();

    void removeGlobalResultListener(LogResultListener logResultListener);

    void removePageTag(Activity activity, LogPageInfo logPageInfo, String tag);

    void logEventPackageForPage(String key, ClientEvent.EventPackage eventPackage);

    void onActivityDestroyed(Activity activity);

    void shutdown();
}
