/*
 * Static adapters that call LogClient logging methods with shorter argument lists by filling in
 * neutral values. An omitted page name becomes "". An omitted LogPageInfo, content wrapper, common
 * params or View becomes null. An omitted flag becomes false. Each method dereferences client
 * directly, so a null client throws NullPointerException.
 */
package app.feed.log;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.LogClient;
import com.velbeno.gifshow.log.model.CommonParams;

import logmodel.ActionLogParams;
import logmodel.PageLogParams;

public final class LogSender {
    /**
     * Both deprecated package loggers pass "" as the page and null as the last argument.
     */
    @Deprecated public static void logPackage(LogClient client, ActionLogParams params) { client.logPackageForPage("", params, null); }
    @Deprecated public static void logPackageWithArea(LogClient client, PageLogParams params) { client.logPackageWithAreaForPage("", params, null); }
    public static void logFixAppEvent(LogClient client, ClientEvent.FixAppEvent e) { client.logFixAppEventForPage("", e); }
    /**
     * Reports only a numeric type id, with "" as the second argument.
     */
    public static void logTypeId(LogClient client, int typeId) { client.onReport(typeId, ""); }
    public static void logException(LogClient client, ClientEvent.ExceptionEvent e) { client.logExceptionForKey("", e); }
    /**
     * The single-argument click, show and stat forms pass flag false. The flag-taking forms
     * further down pass the caller's flag, plus null for the missing wrapper.
     */
    @Deprecated public static void logClick(LogClient client, ClientEvent.ClickEvent e) { client.logClickFlag(e, false); }
    public static void logExceptionWithParams(LogClient client, ClientEvent.ExceptionEvent e) { client.logExceptionParams(e, false, null); }
    @Deprecated public static void logLaunch(LogClient client, ClientEvent.LaunchEvent e) { client.logLaunchForPage("", e); }
    @Deprecated public static void logOdot(LogClient client, ClientEvent.ODOTEvent e) { client.logOdotForPage("", e); }
    @Deprecated public static void logShare(LogClient client, ClientEvent.ShareEvent e) { client.logShareContent(e, null); }
    @Deprecated public static void logShow(LogClient client, ClientEvent.ShowEvent e) { client.logShowFlag(e, false); }
    @Deprecated public static void logStat(LogClient client, ClientStat.StatPackage s) { client.logStatFlag(s, false); }
    public static void logExceptionForPage(LogClient client, String page, ClientEvent.ExceptionEvent e) { client.logExceptionParamsForPage(page, e, false, null); }
    public static void logSharePage(LogClient client, String page, ClientEvent.ShareEvent e) { client.logShareContentForPage(page, e, null); }
    @Deprecated public static void logEventPackageForPage(LogClient client, String page, ClientEvent.EventPackage e) { client.logEventPackageWithPage(page, "", e, null); }
    /**
     * Passes the caller's flag as the second argument and always false as the third.
     */
    public static void logPageFlag(LogClient client, String page, boolean flag) { client.setPageFlags(page, flag, false); }
    /**
     * Legacy two-string form: "" goes first, then a and b in order.
     */
    @Deprecated public static void logPageStrings(LogClient client, String a, String b) { client.logLegacyEvent("", a, b); }
    @Deprecated public static void logClickFlag(LogClient client, ClientEvent.ClickEvent e, boolean flag) { client.logClickContent(e, flag, null); }
    @Deprecated public static void logFirstLaunch(LogClient client, ClientEvent.FirstLaunchEvent e, CommonParams p) { client.logFirstLaunchForPage("", e, p); }
    @Deprecated public static void logShareContent(LogClient client, ClientEvent.ShareEvent e, ClientContentWrapper.ContentWrapper w) { client.logShareContentForPage("", e, w); }
    @Deprecated public static void logShowFlag(LogClient client, ClientEvent.ShowEvent e, boolean flag) { client.logShowContent(e, flag, null); }
    /**
     * With no page or LogPageInfo, stat goes to logStatAllPage with page "" and info null.
     * logStatWithPageFlag below reaches the same method with the caller's page and info.
     */
    @Deprecated public static void logStatFlag(LogClient client, ClientStat.StatPackage s, boolean flag) { client.logStatAllPage("", s, null, flag, null); }
    public static void logShowWithPage(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info) { client.logShowWithPageFlag(page, e, info, false); }
    public static void logStatWithPage(LogClient client, String page, ClientStat.StatPackage s, LogPageInfo info) { client.logStatWithPageFlag(page, s, info, false); }
    /**
     * logPageIndex and logPageParams share one LogClient method. The first supplies the index with
     * null params; the second uses index 0 with the given params.
     */
    public static void logPageIndex(LogClient client, String page, String event, int index) { client.logPageIndexWithParams(page, event, index, null); }
    @Deprecated public static void logPageParams(LogClient client, String page, String event, CommonParams p) { client.logPageIndexWithParams(page, event, 0, p); }
    @Deprecated public static void logClickContent(LogClient client, ClientEvent.ClickEvent e, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logClickFull(e, flag, w, null); }
    @Deprecated public static void logExceptionParams(LogClient client, ClientEvent.ExceptionEvent e, boolean flag, CommonParams p) { client.logExceptionParamsForPage("", e, flag, p); }
    @Deprecated public static void logShowContent(LogClient client, ClientEvent.ShowEvent e, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logShowFull(e, flag, w, null); }
    public static void logClickWithPage(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info) { client.logClickWithPageFlag(page, e, info, false); }
    public static void logShowWithPageFlag(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info, boolean flag) { client.logShowFullPage(page, e, info, flag, null); }
    public static void logStatWithPageFlag(LogClient client, String page, ClientStat.StatPackage s, LogPageInfo info, boolean flag) { client.logStatAllPage(page, s, info, flag, null); }
    @Deprecated public static void logClickFull(LogClient client, ClientEvent.ClickEvent e, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logClickView(e, flag, w, p, null); }
    /**
     * Goes to the page-and-view method with page "", info null and view null. For example,
     * logShowFull(c, e, true, w, p) becomes logShowAllPageWithView("", e, null, true, w, p, null).
     */
    @Deprecated public static void logShowFull(LogClient client, ClientEvent.ShowEvent e, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logShowAllPageWithView("", e, null, flag, w, p, null); }
    public static void logClickWithPageFlag(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info, boolean flag) { client.logClickContentPage(page, e, info, flag, null); }
    public static void logShowFullPage(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logShowAllPage(page, e, info, flag, w, null); }
    /**
     * The only method here that takes a View and forwards it; the page-taking click forms below
     * pass view null.
     */
    @Deprecated public static void logClickView(LogClient client, ClientEvent.ClickEvent e, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p, View view) { client.logClickAllPageWithView("", e, null, flag, w, p, view); }
    public static void logClickContentPage(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logClickAllPage(page, e, info, flag, w, null); }
    public static void logShowAllPage(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logShowAllPageWithView(page, e, info, flag, w, p, null); }
    /**
     * Fullest click form: every caller value passes through, and only the view is null.
     */
    public static void logClickAllPage(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logClickAllPageWithView(page, e, info, flag, w, p, null); }
}
