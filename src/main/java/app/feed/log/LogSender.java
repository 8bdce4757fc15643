package app.feed.log;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.LogClient;
import com.velbeno.gifshow.log.model.CommonParams;

import logrequest.ActionLogParams;
import logrequest.PageLogParams;

/**
 * Static one-line forwarders to LogClient. Overloads with no page argument pass an empty page
 * string, missing trailing arguments are passed as null, and flags not exposed are passed as
 * false. LogClient receives these fillers as real values, so keep them unchanged when editing.
 */
public final class LogSender {
    /**
     * Both package overloads pass an empty page and a null third argument.
     */
    @Deprecated public static void logPackage(LogClient client, ActionLogParams params) { client.logActionParams("", params, null); }
    @Deprecated public static void logPackageWithArea(LogClient client, PageLogParams params) { client.logPageParams("", params, null); }
    public static void logFixAppEvent(LogClient client, ClientEvent.FixAppEvent e) { client.logFixAppEvent("", e); }
    /**
     * Argument order differs from the rest: the type id comes first and the empty string second.
     */
    public static void logTypeId(LogClient client, int typeId) { client.logTypedEvent(typeId, ""); }
    public static void logException(LogClient client, ClientEvent.ExceptionEvent e) { client.logExceptionEvent("", e); }
    /**
     * No flag is exposed here, so the click is always sent with false. Use logClickFlag to choose
     * it.
     */
    @Deprecated public static void logClick(LogClient client, ClientEvent.ClickEvent e) { client.logClickEvent(e, false); }
    public static void logExceptionWithParams(LogClient client, ClientEvent.ExceptionEvent e) { client.logExceptionEventFlagged(e, false, null); }
    @Deprecated public static void logLaunch(LogClient client, ClientEvent.LaunchEvent e) { client.logLaunchEvent("", e); }
    @Deprecated public static void logOdot(LogClient client, ClientEvent.ODOTEvent e) { client.logOdotEvent("", e); }
    @Deprecated public static void logShare(LogClient client, ClientEvent.ShareEvent e) { client.logShareEvent(e, null); }
    @Deprecated public static void logShow(LogClient client, ClientEvent.ShowEvent e) { client.logShowEvent(e, false); }
    @Deprecated public static void logStat(LogClient client, ClientStat.StatPackage s) { client.logStatPackage(s, false); }
    public static void logExceptionForPage(LogClient client, String page, ClientEvent.ExceptionEvent e) { client.logExceptionEventForPage(page, e, false, null); }
    public static void logSharePage(LogClient client, String page, ClientEvent.ShareEvent e) { client.logShareEventForPage(page, e, null); }
    /**
     * Unlike the other page overloads, the string after the page is always empty.
     */
    @Deprecated public static void logEventPackageForPage(LogClient client, String page, ClientEvent.EventPackage e) { client.logEventPackage(page, "", e, null); }
    public static void logPageFlag(LogClient client, String page, boolean flag) { client.logPageBoolean(page, flag, false); }
    @Deprecated public static void logPageStrings(LogClient client, String a, String b) { client.logStringEvent("", a, b); }
    @Deprecated public static void logClickFlag(LogClient client, ClientEvent.ClickEvent e, boolean flag) { client.logClickEventFlagged(e, flag, null); }
    @Deprecated public static void logFirstLaunch(LogClient client, ClientEvent.FirstLaunchEvent e, CommonParams p) { client.logFirstLaunchEvent("", e, p); }
    /**
     * Uses the same page-based share call as logSharePage, with an empty page and a content
     * wrapper instead of null.
     */
    @Deprecated public static void logShareContent(LogClient client, ClientEvent.ShareEvent e, ClientContentWrapper.ContentWrapper w) { client.logShareEventForPage("", e, w); }
    @Deprecated public static void logShowFlag(LogClient client, ClientEvent.ShowEvent e, boolean flag) { client.logShowEventFlagged(e, flag, null); }
    /**
     * Same LogClient method as logStatWithPageFlag, with an empty page and null page info.
     */
    @Deprecated public static void logStatFlag(LogClient client, ClientStat.StatPackage s, boolean flag) { client.logStatPackageForPage("", s, null, flag, null); }
    public static void logShowWithPage(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info) { client.logShowEventForPage(page, e, info, false); }
    public static void logStatWithPage(LogClient client, String page, ClientStat.StatPackage s, LogPageInfo info) { client.logStatPackageOnPage(page, s, info, false); }
    public static void logPageIndex(LogClient client, String page, String event, int index) { client.logStringEventWithIndex(page, event, index, null); }
    /**
     * The index is fixed at 0. logPageIndex makes the same call with a caller-chosen index and
     * null params.
     */
    @Deprecated public static void logPageParams(LogClient client, String page, String event, CommonParams p) { client.logStringEventWithIndex(page, event, 0, p); }
    @Deprecated public static void logClickContent(LogClient client, ClientEvent.ClickEvent e, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logClickEventWithContent(e, flag, w, null); }
    @Deprecated public static void logExceptionParams(LogClient client, ClientEvent.ExceptionEvent e, boolean flag, CommonParams p) { client.logExceptionEventForPage("", e, flag, p); }
    @Deprecated public static void logShowContent(LogClient client, ClientEvent.ShowEvent e, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logShowEventWithContent(e, flag, w, null); }
    public static void logClickWithPage(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info) { client.logClickEventForPage(page, e, info, false); }
    public static void logShowWithPageFlag(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info, boolean flag) { client.logShowEventForPageFlagged(page, e, info, flag, null); }
    public static void logStatWithPageFlag(LogClient client, String page, ClientStat.StatPackage s, LogPageInfo info, boolean flag) { client.logStatPackageForPage(page, s, info, flag, null); }
    @Deprecated public static void logClickFull(LogClient client, ClientEvent.ClickEvent e, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logClickEventWithParams(e, flag, w, p, null); }
    /**
     * Same call as logShowAllPage, with an empty page and null page info.
     */
    @Deprecated public static void logShowFull(LogClient client, ClientEvent.ShowEvent e, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logShowEventForPageWithParams("", e, null, flag, w, p, null); }
    public static void logClickWithPageFlag(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info, boolean flag) { client.logClickEventForPageFlagged(page, e, info, flag, null); }
    public static void logShowFullPage(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logShowEventForPageWithContent(page, e, info, flag, w, null); }
    /**
     * The only wrapper that forwards a View. logClickAllPage uses the same LogClient call with
     * null in that position.
     */
    @Deprecated public static void logClickView(LogClient client, ClientEvent.ClickEvent e, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p, View view) { client.logClickEventForPageWithParams("", e, null, flag, w, p, view); }
    public static void logClickContentPage(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w) { client.logClickEventForPageWithContent(page, e, info, flag, w, null); }
    public static void logShowAllPage(LogClient client, String page, ClientEvent.ShowEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logShowEventForPageWithParams(page, e, info, flag, w, p, null); }
    public static void logClickAllPage(LogClient client, String page, ClientEvent.ClickEvent e, LogPageInfo info, boolean flag, ClientContentWrapper.ContentWrapper w, CommonParams p) { client.logClickEventForPageWithParams(page, e, info, flag, w, p, null); }
}
