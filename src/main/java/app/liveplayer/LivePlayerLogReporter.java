/*
 * Tracks one live player's logging session. Each reporter gets a random UUID sessionId at
 * construction, holds an optional LivePlayerSession and a public componentShown flag, and asks a
 * ReporterDelegate for the player, the component, extra info and whether ASE reporting is on.
 * reportLoggerEvent uploads only when the delegate enables ASE reporting and componentShown is
 * true. release tears down the session and clears the reference, so later reportLoggerEvent calls
 * only log.
 */
package app.liveplayer;

import com.kwai.robust.PatchProxy;
import com.kwai.video.waynelive.LivePlayerController;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import logging.KrnLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LivePlayerLogReporter {
    public static final Companion Companion = new Companion(null);
    public final LivePlayerHost host;
    public final String sessionId;
    /**
     * This class never assigns a non-null value here. Every use checks for null, and release
     * resets it to null.
     */
    public LivePlayerSession session;
    public boolean componentShown;
    public final ReporterDelegate delegate;

    @kotlin.Metadata
    public interface ReporterDelegate {

        @NotNull
        LivePlayerController getLivePlayerController();

        @NotNull
        LivePlayerComponent getLiveComponent();

        @Nullable
        HashMap<String, Object> getExtraInfo();

        @NotNull
        Map<String, Object> getExtraQosInfo();

        boolean isAseReportEnabled();

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }
    }

    public final void release() {
        if (PatchProxy.applyVoid(this, LivePlayerLogReporter.class, "2")) return;
        LivePlayerSession session = this.session;
        if (session != null) {
            session.release();
        }
        this.session = null;
    }

    public final void reportLoggerEvent(String reason) {
        if (PatchProxy.applyVoidOneRefs(reason, this, LivePlayerLogReporter.class, "3")) return;

        KrnLog.info("KSRNLivePlayerLogReporter: [LiveSlideFeedFollowCard]",
                "uploadLoggerEvent, reason:" + reason + ", enableASEReport:" + delegate.isAseReportEnabled() + "), isComponentShow:" + componentShown);
        // Both conditions must hold. The log line above is written either way, so a skipped upload
        // still leaves a trace with its reason.
        if (delegate.isAseReportEnabled() && componentShown) {
            LivePlayerSession session = this.session;
            if (session != null) {
                session.uploadLoggerEvent();
            }
        }
    }

    public LivePlayerLogReporter(@NotNull LivePlayerHost livePlayerHost, @NotNull ReporterDelegate delegate) {
        Intrinsics.checkParameterIsNotNull(livePlayerHost, "livePlayerHost");
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.host = livePlayerHost;
        this.delegate = delegate;
        // A fresh random UUID per reporter, which LivePlayerHostAdapter copies into every QoS
        // extra-info map it builds.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        this.sessionId = uuid;
    }
}
