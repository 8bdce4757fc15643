/*
 * Writes the page monitor's configured page lists to the debug log under the PageMonitorContext
 * tag, each serialized to JSON with the context's Gson. The shared INSTANCE is a no-argument
 * Kotlin function, so it can be passed wherever a Function0 is expected; invoke runs logDebugInfo
 * and returns Unit.
 */
package app.monitor2;

import java.util.ArrayList;
import java.util.List;

import app.monitor.MonitorLogger;

import pagemonitor.PageMonitorContext;

import page.PageConfig;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class DebugInfoLogger extends Lambda implements Function0 {
    public static final DebugInfoLogger INSTANCE = new DebugInfoLogger();

    public DebugInfoLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        logDebugInfo();

        return Unit.INSTANCE;
    }

    public final void logDebugInfo() {
        PageMonitorContext context = PageMonitorContext.INSTANCE;
        MonitorLogger.debug("PageMonitorContext", "debugInfoPage --> " + context.getGson().toJson(PageMonitorContext.debugInfoPages));

        // When pageConfigList is null its log line is skipped entirely rather than written as
        // null.
        Iterable<PageConfig> list = PageMonitorContext.pageConfigList;
        if (list != null) {
            // Pre-sized to the collection's size, or 10 when the iterable is not a Collection;
            // only the names are logged, not whole PageConfig objects.
            List<String> pageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (PageConfig config : list) {
                String name = config.getName();

                pageNames.add(name);
            }

            MonitorLogger.debug("PageMonitorContext", "pageConfigList --> " + PageMonitorContext.INSTANCE.getGson().toJson(pageNames));
        }

        context = PageMonitorContext.INSTANCE;
        MonitorLogger.debug("PageMonitorContext", "useSelectedPage --> " + context.getGson().toJson(PageMonitorContext.useSelectedPages));

        MonitorLogger.debug("PageMonitorContext", "checkJumpOutPage --> " + context.getGson().toJson(PageMonitorContext.checkJumpOutPages));

        // Only this list and pageConfigList are null-checked; the others go straight to Gson,
        // which writes a null value as the text null.
        List failRateIgnorePages = PageMonitorContext.failRateIgnorePages;
        if (failRateIgnorePages != null) {
            MonitorLogger.debug("PageMonitorContext", "failRateIgnorePage --> " + context.getGson().toJson(failRateIgnorePages));
        }

        MonitorLogger.debug("PageMonitorContext", "firstFrameIgnoreParent --> " + context.getGson().toJson(PageMonitorContext.firstFrameIgnoreParents));

        MonitorLogger.debug("PageMonitorContext", "firstFrameManualTrackPage --> " + context.getGson().toJson(PageMonitorContext.firstFrameManualTrackPages));
    }
}
