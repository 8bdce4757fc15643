/*
 * Sends low-frequency events to AnalyticsReporter under one shared event name.
 */
package app.home3;

import app.feed.log.AnalyticsReporter;

import com.kwai.robust.PatchProxy;

public final class CommonLowFreqLogger {
    public static void logEvent(String name, String extra) {
        if (PatchProxy.applyVoidTwoRefs(name, extra, null, CommonLowFreqLogger.class, "1")) {
            return;
        }
        // For name foo and extra x, the payload is [`foo`]x.
        AnalyticsReporter.logEvent("XfCommonLowFreqCustomEvent", "[`" + name + "`]" + extra, 14);
    }
}
