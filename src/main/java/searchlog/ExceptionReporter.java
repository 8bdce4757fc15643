/*
 * Logs a search business exception as an AccountLogger event whose JSON payload holds the level,
 * biz type, content and a context object. report always sends through the
 * "search_business_exception" event. reportInternal chooses between that event and an offline
 * event name by its flag.
 */
package searchlog;

import logging.AccountLogger;

import json.ButtonData;

import com.kwai.robust.PatchProxy;

import app.util3.JsonObjectBuilder;

import util.StringUtils;

public class ExceptionReporter {
    public static void report(String exception_type, String level, String exception_content, ButtonData context) {
        if (PatchProxy.applyVoidFourRefs(exception_type, level, exception_content, context, null, ExceptionReporter.class, "1")) {
            return;
        }
        reportInternal(exception_type, level, exception_content, context, null, true);
    }

    public static void reportInternal(String type, String level, String content, ButtonData oldContext, ButtonData newContext, boolean send_on_emulator) {
        if (PatchProxy.isSupport(ExceptionReporter.class) && PatchProxy.applyVoid(new Object[]{type, level, content, oldContext, null, Boolean.valueOf(send_on_emulator)}, null, ExceptionReporter.class, "2")) {
            return;
        }
        // Keys differ from the parameter names: content goes under "exception_type" and type under
        // "biz_type". Only oldContext is attached as "exception_context".
        JsonObjectBuilder event_builder = JsonObjectBuilder.create().put("exception_level",level).put("biz_type",type).put("exception_type",content).putObject("exception_context",oldContext);
        // When the flag is false, the same payload is logged under the offline event name instead.
        if (send_on_emulator) {
            AccountLogger.logEvent("search_business_exception",event_builder.build());
        } else {
            StringUtils.isEqual(content, "scan_qr_succeed_in_area");
            StringUtils.isEqual(content, "scan_qr_area_detect");
            AccountLogger.logEvent("LLMERCHANT_SEARCH_BUSINESS_INFO_OFFLINE",event_builder.build());
        }
    }
}
