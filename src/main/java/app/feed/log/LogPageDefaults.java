/*
 * Fallback values for LogPageInfo getters, used by DefaultLogPageInfo. Every method ignores its
 * argument and returns a constant: false for enablement; null for the wrapper, element, exp-tag,
 * activity and page source; "" for category and extra; 0 for type and number. A caller therefore
 * gets null for the page source where category and extra give "".
 */
package app.feed.log;

import android.app.Activity;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public final class LogPageDefaults {
    public static boolean defaultPageEnabled(LogPageInfo i) { return false; }
    public static ClientContentWrapper.ContentWrapper defaultContentWrapper(LogPageInfo i) { return null; }
    public static ClientEvent.ElementPackage defaultElementPackage(LogPageInfo i) { return null; }
    public static ClientEvent.ExpTagTrans defaultExpTagTrans(LogPageInfo i) { return null; }
    public static ClientEvent.ExpTagTrans defaultTransExpTag(LogPageInfo i) { return null; }
    public static Activity defaultActivity(LogPageInfo i) { return null; }
    public static String defaultPageCategory(LogPageInfo i) { return ""; }
    public static int defaultPageType(LogPageInfo i) { return 0; }
    public static String defaultPageExtra(LogPageInfo i) { return ""; }
    public static int defaultPageNumber(LogPageInfo i) { return 0; }
    public static String defaultPageSource(LogPageInfo i) { return null; }
}
