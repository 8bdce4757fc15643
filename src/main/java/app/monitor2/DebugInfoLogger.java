package app.monitor2;

import java.util.ArrayList;
import java.util.List;

import app.monitor.Logger;

import page.PageConfig;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import vn3.x_2;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda that writes the current page monitor lists to the debug log and returns
 * Unit.
 */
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
        Logger.debug("PageMonitorContext", "debugInfoPage --> " + context.getGson().q(PageMonitorContext.debugInfoPages));

        Iterable<PageConfig> list = PageMonitorContext.pageConfigList;
        // A null config list is not logged at all. Only each config's name is serialized, not the
        // whole config.
        if (list != null) {
            List<String> pageNames = new ArrayList<>(x_2.b0(list, 10));

            for (PageConfig config : list) {
                String name = config.getName();

                pageNames.add(name);
            }

            Logger.debug("PageMonitorContext", "pageConfigList --> " + PageMonitorContext.INSTANCE.getGson().q(pageNames));
        }

        context = PageMonitorContext.INSTANCE;
        Logger.debug("PageMonitorContext", "useSelectedPage --> " + context.getGson().q(PageMonitorContext.useSelectedPages));

        Logger.debug("PageMonitorContext", "checkJumpOutPage --> " + context.getGson().q(PageMonitorContext.checkJumpOutPages));

        List failRateIgnorePages = PageMonitorContext.failRateIgnorePages;
        // Skipped when null, while the other lists are serialized even when null.
        if (failRateIgnorePages != null) {
            Logger.debug("PageMonitorContext", "failRateIgnorePage --> " + context.getGson().q(failRateIgnorePages));
        }

        Logger.debug("PageMonitorContext", "firstFrameIgnoreParent --> " + context.getGson().q(PageMonitorContext.firstFrameIgnoreParents));

        Logger.debug("PageMonitorContext", "firstFrameManualTrackPage --> " + context.getGson().q(PageMonitorContext.firstFrameManualTrackPages));
    }
}
