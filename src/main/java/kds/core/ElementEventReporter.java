/*
 * Sends an element event package to analytics through a shared singleton: report wraps the package
 * in page log parameters built from its action2 value and passes them to AnalyticsReporter.
 */
package kds.core;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import logmodel.PageLogParams;

import org.jetbrains.annotations.NotNull;

import app.feed.log.AnalyticsReporter;

/**
 * 埋点上报器
 */
public final class ElementEventReporter {

    @NotNull
    public static final ElementEventReporter instance = new ElementEventReporter();

    public final void report(ClientEvent.ElementPackage elementPackage) {
        if(PatchProxy.applyVoidOneRefs(elementPackage, this, ElementEventReporter.class, "1")) {
            return;
        }
        // The first argument to create is always 0, so only action2 and the package vary between
        // events; a null package throws here when action2 is read.
        PageLogParams params = PageLogParams.create(0, elementPackage.action2);
        params.setElementPackage(elementPackage);
        AnalyticsReporter.report(params);
    }
}
