/*
 * Provides one shared StatsListener that routes statistics into the current logging session. flush
 * flushes the MATRIX channel. report wraps each event id, JSON payload and sample ratio in an
 * event with a fixed SDK name, sub-business and business tag. Both calls do nothing while no
 * session exists.
 */
package app.wake;

import android.content.Context;

import azeroth.Azeroth;

import com.google.gson.JsonObject;

import logging.EventConfig;
import logging.EventReporter;
import logging.MatrixSession;

import matrix.api.StatsListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatrixReporter {

    public static final MatrixReporter INSTANCE = new MatrixReporter();

    /**
     * The field is public, static and mutable, so getReporter returns whatever listener was last
     * assigned, not necessarily this anonymous one.
     */
    @NotNull
    public static StatsListener reporter = new StatsListener() {

        @Override
        public void flush() {
            MatrixSession session = Azeroth.INSTANCE.getSession();
            if (session != null) {
                session.flush("MATRIX");
            }
        }

        @Override
        public void report(@Nullable Context context, @NotNull String eventId, @NotNull JsonObject json, float sampleRatio) {
            MatrixSession session = Azeroth.INSTANCE.getSession();
            if (session != null) {
                // A fresh pair of builders is made on each call, so separate reports never share
                // builder state.
                EventReporter.Builder eventBuilder = EventReporter.builder();
                EventConfig.Builder configBuilder = EventConfig.builder();
                configBuilder.setSdkName("Kuaiwake");
                configBuilder.setSubBiz("MATRIX");
                configBuilder.setSampleRatio(sampleRatio);
                eventBuilder.setConfig(configBuilder.build());
                eventBuilder.setEventId(eventId);
                session.logEvent(eventBuilder.setPayload(json).setBiz("USER_GROWTH").build());
            }
        }
    };

    @NotNull
    public final StatsListener getReporter() {
        return reporter;
    }
}
