/*
 * Combines the Tracker base class with the ServiceHolder and KrnPageLoadTimeReport roles. The
 * track operations reset, attach, notify and finish are handed to an owned TrackerImpl. The two
 * on-callbacks run the ServiceHolder default bodies with this object as receiver, so any work they
 * do that calls back into the interface methods reaches the delegate through this object.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import tracking.KrnPageLoadTimeReport;
import tracking.ServiceHolder;
import tracking.TrackerImpl;

@Metadata
public class BusinessTracker extends Tracker implements ServiceHolder, KrnPageLoadTimeReport {

    /**
     * Each BusinessTracker owns a separate TrackerImpl, so track state is not shared between
     * instances.
     */
    public final TrackerImpl $$delegate_0 = new TrackerImpl();

    @Override
    public void onFinishTrack(@NotNull String reason) {
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        // Runs the interface's default body rather than the delegate, passing this object as the
        // receiver.
        ServiceHolder.DefaultImpls.onFinishTrack(this, reason);
    }

    @Override
    public void onResetTrack(@NotNull String mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        ServiceHolder.DefaultImpls.onResetTrack(this, mode);
    }

    @Override
    public boolean resetTrack(@NotNull String mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        // Returns whatever boolean the delegate reports for the given mode.
        return this.$$delegate_0.resetTrack(mode);
    }

    @Override
    public void attach(@NotNull KrnPageLoadTimeReport monitor) {
        Intrinsics.checkParameterIsNotNull(monitor, "monitor");
        this.$$delegate_0.attach(monitor);
    }

    @Override
    public void notifyTrack(int actionId) {
        // No null check is needed because the action id is a primitive int.
        this.$$delegate_0.notifyTrack(actionId);
    }

    @Override
    public void finishTrack(@NotNull String reason) {
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        this.$$delegate_0.finishTrack(reason);
    }
}
