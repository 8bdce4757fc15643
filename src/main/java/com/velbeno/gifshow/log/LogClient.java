package com.velbeno.gifshow.log;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.model.CommonParams;

import java.util.List;

import app.feed.log.LogPageInfo;
import logrequest.ActionLogParams;
import logrequest.PageLogParams;

/**
 * The app's event log (service 1261527171): the session it logs under and one call per kind of
 * event. A page argument names the page the event belongs to ("" for the current one).
 */
public interface LogClient {

    String getSessionId();

    String getSessionId2();

    /** A value of the log's context by key, or the default. */
    String getLogValue(String key, String defaultValue);

    /** The events logged so far in this session, newest last. */
    List<String> getLogEventList();

    /** Starts a new session; a non-null package names the page it starts on. */
    void resetSession(ClientEvent.UrlPackage urlPackage);

    void logActionParams(String page, ActionLogParams params, LogPageInfo pageInfo);

    void logPageParams(String page, PageLogParams params, LogPageInfo pageInfo);

    void logTypedEvent(int type, String page);

    void logPageBoolean(String page, boolean value, boolean flag);

    void logStringEvent(String page, String key, String value);

    void logStringEventWithIndex(String page, String key, int index, CommonParams params);

    void logEventPackage(String page, String key, ClientEvent.EventPackage eventPackage, LogPageInfo pageInfo);

    void logFixAppEvent(String page, ClientEvent.FixAppEvent event);

    void logLaunchEvent(String page, ClientEvent.LaunchEvent event);

    void logFirstLaunchEvent(String page, ClientEvent.FirstLaunchEvent event, CommonParams params);

    void logOdotEvent(String page, ClientEvent.ODOTEvent event);

    void logExceptionEvent(String page, ClientEvent.ExceptionEvent event);

    void logExceptionEventFlagged(ClientEvent.ExceptionEvent event, boolean flag, CommonParams params);

    void logExceptionEventForPage(String page, ClientEvent.ExceptionEvent event, boolean flag, CommonParams params);

    void logShareEvent(ClientEvent.ShareEvent event, ClientContentWrapper.ContentWrapper content);

    void logShareEventForPage(String page, ClientEvent.ShareEvent event, ClientContentWrapper.ContentWrapper content);

    void logClickEvent(ClientEvent.ClickEvent event, boolean flag);

    void logClickEvent(String page, ClientEvent.ClickEvent event, LogPageInfo pageInfo, boolean flag,
            ClientContentWrapper.ContentWrapper content, CommonParams params);

    void logClickEventFlagged(ClientEvent.ClickEvent event, boolean flag, CommonParams params);

    void logClickEventWithContent(ClientEvent.ClickEvent event, boolean flag, ClientContentWrapper.ContentWrapper content,
            CommonParams params);

    void logClickEventWithParams(ClientEvent.ClickEvent event, boolean flag, ClientContentWrapper.ContentWrapper content,
            CommonParams params, View view);

    void logClickEventForPage(String page, ClientEvent.ClickEvent event, LogPageInfo pageInfo, boolean flag);

    void logClickEventForPageFlagged(String page, ClientEvent.ClickEvent event, LogPageInfo pageInfo, boolean flag,
            CommonParams params);

    void logClickEventForPageWithContent(String page, ClientEvent.ClickEvent event, LogPageInfo pageInfo, boolean flag,
            ClientContentWrapper.ContentWrapper content, CommonParams params);

    void logClickEventForPageWithParams(String page, ClientEvent.ClickEvent event, LogPageInfo pageInfo, boolean flag,
            ClientContentWrapper.ContentWrapper content, CommonParams params, View view);

    void logShowEvent(ClientEvent.ShowEvent event, boolean flag);

    void logShowEventFlagged(ClientEvent.ShowEvent event, boolean flag, CommonParams params);

    void logShowEventWithContent(ClientEvent.ShowEvent event, boolean flag, ClientContentWrapper.ContentWrapper content,
            CommonParams params);

    void logShowEventForPage(String page, ClientEvent.ShowEvent event, LogPageInfo pageInfo, boolean flag);

    void logShowEventForPageFlagged(String page, ClientEvent.ShowEvent event, LogPageInfo pageInfo, boolean flag,
            CommonParams params);

    void logShowEventForPageWithContent(String page, ClientEvent.ShowEvent event, LogPageInfo pageInfo, boolean flag,
            ClientContentWrapper.ContentWrapper content, CommonParams params);

    void logShowEventForPageWithParams(String page, ClientEvent.ShowEvent event, LogPageInfo pageInfo, boolean flag,
            ClientContentWrapper.ContentWrapper content, CommonParams params, View view);

    void logStatPackage(ClientStat.StatPackage statPackage, boolean flag);

    void logStatPackageOnPage(String page, ClientStat.StatPackage statPackage, LogPageInfo pageInfo, boolean flag);

    void logStatPackageForPage(String page, ClientStat.StatPackage statPackage, LogPageInfo pageInfo, boolean flag,
            CommonParams params);
}
