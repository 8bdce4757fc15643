package app.feed.log;

import android.util.Log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

/** The app's event log. */
public final class AnalyticsReporter {
    /** The share of stat packages that are logged (1 = all). */
    public static float samplingRate = 1.0f;

    private AnalyticsReporter() {
    }

    /** Records a click (its element's action and params). */
    public static void logClick(com.kuaishou.client.log.event.packages.nano.ClientEvent.ClickEvent event) {
        Log.i("AnalyticsReporter", "click " + (event.elementPackage == null ? null
                : event.elementPackage.action2 + " " + event.elementPackage.params));
    }

    /** Records a stat package (heartbeat, …). */
    /** Records a stat line: its parameters (JSON). */
    public static void logStat(String params) {
        Log.i("AnalyticsReporter", "stat " + params);
    }

    public static void logStatPackage(ClientStat.StatPackage statPackage) {
        Log.i("AnalyticsReporter", "stat " + statPackage);
    }

    /** Records a stat package (a video QoS event, …). */
    public static void report(ClientStat.StatPackage statPackage) {
        logStatPackage(statPackage);
    }

    /** Records a stat package for a page; the page's extra and options are not kept here. */
    public static void logStatPackageWithOptions(String page, Object extra, ClientStat.StatPackage statPackage,
            boolean realtime, Object options) {
        logStatPackage(statPackage);
    }

    /** Records a task event of a page, with the page's log parameters. */
    public static void reportTaskEvent(String name, androidx.fragment.app.Fragment page, logmodel.PageLogParams params) {
        Log.i("AnalyticsReporter", "task " + name + " page " + (page == null ? null : page.getClass().getSimpleName()) + " " + params);
    }

    /** Records an error of a component. */
    public static void reportError(String component, String message) {
        Log.e("AnalyticsReporter", component + ": " + message);
    }

    /** Records an event of the given level with its value. */
    public static void reportEvent(String key, String value, int level) {
        Log.i("AnalyticsReporter", "event " + key + " [" + level + "]: " + value);
    }

    /** Records a report of the given level under its key. */
    public static void report(String key, String value, int level) {
        reportEvent(key, value, level);
    }

    /** Records a report under its key, at level 0. */
    public static void report(String key, String value) {
        reportEvent(key, value, 0);
    }

    /** Records a report of the given level that the log side counts per key. */
    public static void reportWithCount(String key, String value, int level) {
        reportEvent(key, value, level);
    }

    /** Records a report of the given level that the log side keeps as a flag per key. */
    public static void reportWithFlag(String key, String value, int level) {
        reportEvent(key, value, level);
    }

    /** Records a custom event with its value, at level 0. */
    public static void logEvent(String key, String value) {
        reportEvent(key, value, 0);
    }

    /** Records a custom event of the given level with its value. */
    public static void logEvent(String key, String value, int level) {
        reportEvent(key, value, level);
    }

    /** Records an element event of a page (by its page id), as reportElement does. */
    public static void logElementEvent(String pageId, Object pageParams, int type, ClientEvent.ElementPackage element,
            ClientContent.ContentPackage content, Object extra) {
        reportElement(type, element, content);
    }

    /** Records an element event of the given type, with the content it concerns. */
    public static void logElementEvent(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        reportElement(type, element, content);
    }

    /** Records a custom event with its value at level 0. */
    public static void logCustomEvent(String key, String value) {
        reportEvent(key, value, 0);
    }

    /** Records an element event that a page built (its type, element and content). */
    public static void logEvent(event.ClickEventBuilder event) {
        reportElement(event.type, event.elementPackage, event.contentPackage);
    }

    /** Records a custom event of the given level with its value, as its callers name it. */
    public static void logCustomEvent(String key, String value, int level) {
        reportEvent(key, value, level);
    }

    /** Records an element event of the given type (2 for a tap), with the content it concerns. */
    public static void report(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        Log.i("AnalyticsReporter", "element " + element.name + " action " + element.action + " type " + type);
    }

    /** Records an element event of the given type with its action and params. */
    public static void reportElement(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        Log.i("AnalyticsReporter", "element " + element.action2 + " type " + type + " params " + element.params);
    }

    /** Records an element event of the given type with its action and params. */
    public static void reportElementWithType(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        reportElement(type, element, content);
    }

    /** Records a task event of a page: its status and the element it concerns. */
    public static void reportLogTask(String name, LogPageInfo page, logmodel.PageLogParams params) {
        Log.i("AnalyticsReporter", "task " + name + " page " + (page == null ? null : page.getPageCode()) + " status "
                + params.status + (params.elementPackage != null ? " element " + params.elementPackage.action2
                + " params " + params.elementPackage.params : ""));
    }

    /** Records a show event of an element (4 for a popup shown) with its action and params. */
    public static void reportShowEvent(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        Log.i("AnalyticsReporter", "show " + element.action2 + " type " + type + " params " + element.params);
    }

    public static void logClickEvent(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        reportClickEvent(type, element, content);
    }

    /** Records the result (status) of an action on a page. */
    public static void logResult(int action, int status, int page) {
        Log.i("AnalyticsReporter", "result " + action + " status " + status + " page " + page);
    }

    /** Records a show event of an element with its action and params. */
    public static void logShowEvent(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        reportShowEvent(type, element, content);
    }

    /** Records a show event of an element on the page of the given url package. */
    public static void logShowEvent(ClientEvent.UrlPackage page, int type, ClientEvent.ElementPackage element,
            ClientContent.ContentPackage content) {
        Log.i("AnalyticsReporter", "show " + element.action2 + " type " + type + " page " + page.page);
    }

    /** Records a click on an element with its action and params. */
    public static void reportClickEvent(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        Log.i("AnalyticsReporter", "click " + element.action2 + " type " + type + " params " + element.params);
    }

    /** The url package of the page being shown, when a page log has set one. */
    public static ClientEvent.UrlPackage urlPackage;

    public static ClientEvent.UrlPackage getUrlPackage() {
        return urlPackage;
    }

    /** The url package of the page shown before it, and the element log of the current page. */
    public static ClientEvent.UrlPackage referUrlPackage;
    public static ElementLog currentElementLog;

    public static ClientEvent.UrlPackage getReferUrlPackage() {
        return referUrlPackage;
    }

    public static ElementLog getCurrentElementLog() {
        return currentElementLog;
    }

    /** Records a stat package of a service (a finished playback, …). */
    public static void report(ClientStat.StatPackage statPackage, boolean realtime,
            com.velbeno.gifshow.log.model.CommonParams commonParams) {
        Log.i("AnalyticsReporter", "stat of service " + commonParams.mServiceName + " " + statPackage);
    }

    /** Records a stat package (a CDN load, …). */
    public static void reportStat(ClientStat.StatPackage statPackage) {
        logStatPackage(statPackage);
    }

    /** Records a task event: its status and action, with the element it concerns. */
    public static void report(logmodel.PageLogParams params) {
        Log.i("AnalyticsReporter", "task " + params.action + " " + params.action2 + " status " + params.status
                + (params.elementPackage != null ? " element " + params.elementPackage.name : ""));
    }

    /** Records a value of the given level under its key. */
    public static void reportValue(String key, String value, int level) {
        Log.i("AnalyticsReporter", "value " + key + " [" + level + "]: " + value);
    }

    /** Records a numbered event (action, type, status), such as a completed login. */
    public static void report(int action, int type, int status) {
        Log.i("AnalyticsReporter", "event " + action + " type " + type + " status " + status);
    }

    /** Records an exception event (type and message). */
    public static void logExceptionEvent(ClientEvent.ExceptionEvent event) {
        Log.e("AnalyticsReporter", "exception type " + event.type + ": " + event.message);
    }
}
