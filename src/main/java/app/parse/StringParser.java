/*
 * Turns a string into a boolean or an int by handing it to AnalyticsHub with a default of false or
 * 0. In each method a patch hook first gets the chance to supply the answer.
 */
package app.parse;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.analytics.AnalyticsHub;

public class StringParser {

    /**
     * Delegates to AnalyticsHub with a default of false.
     */
    public static boolean parseBoolean(String value) {
        Object maybeBool = PatchProxy.applyOneRefs(value, null, StringParser.class, "1");
        // Any result other than the PatchProxyResult.class sentinel counts as the patched answer
        // and is cast to Boolean.
        if (maybeBool != PatchProxyResult.class) {
            return (Boolean) maybeBool;
        }
        return AnalyticsHub.getBoolean(value, false);
    }

    /**
     * Delegates to AnalyticsHub with a default of 0.
     */
    public static int parseInt(String value) {
        Object maybeInt = PatchProxy.applyOneRefs(value, null, StringParser.class, "2");
        // A patched value may be any Number and is narrowed with intValue, so a Long 3000000000
        // would yield -1294967296.
        if (maybeInt != PatchProxyResult.class) {
            return ((Number) maybeInt).intValue();
        }
        return AnalyticsHub.getInt(value, 0);
    }
}
