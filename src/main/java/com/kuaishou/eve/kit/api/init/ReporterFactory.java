/*
 * A stateless Kotlin Function0, shared through INSTANCE, whose invoke returns a new ButtonData.
 */
package com.kuaishou.eve.kit.api.init;

import kotlin.jvm.functions.Function0;
import metrics.ButtonData;

/** Builds the eve kit monitor's reporter. */
public final class ReporterFactory implements Function0<ButtonData> {
    public static final ReporterFactory INSTANCE = new ReporterFactory();

    private ReporterFactory() {
    }

    @Override
    public ButtonData invoke() {
        // Nothing is cached, so every call builds a new object under this fixed name.
        return new ButtonData("EveManagerWrapperMonitor");
    }
}
