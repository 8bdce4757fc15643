package app.feed.log;

import android.util.Log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/** The app's event log. */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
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

    /** Records a custom event of the given level with its value. */
    public static void logEvent(String key, String value, int level) {
        reportEvent(key, value, level);
    }

    /** Records an element event of the given type (2 for a tap), with the content it concerns. */
    public static void report(int type, ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
        Log.i("AnalyticsReporter", "element " + element.name + " action " + element.action + " type " + type);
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
}
