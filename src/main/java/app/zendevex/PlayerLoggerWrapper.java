/*
 * Keeps the last value given to each setter in its own public fields and forwards the call to
 * innerLogger when one is set, so values are recorded even with no inner logger attached.
 * setLastRetryPlay is the exception: it is not recorded, only forwarded, and logs a warning when
 * there is no inner logger.
 */
package app.zendevex;

import com.kwai.robust.PatchProxy;

import logging.LogManager;

import org.jetbrains.annotations.NotNull;

/**
 * 记录参数并转发给内部 logger
 * 
 */
public class PlayerLoggerWrapper implements PlayerLogger {

    /**
     * Public and assigned from outside; while null, the setters only record.
     */
    public PlayerLogger innerLogger;

    public String resourceId;
    public String sessionUuid;
    public int mediaType;
    public long duration;

    @Override
    public void setDuration(long duration) {
        // Each setter stores first and forwards second; a call PatchProxy reports as handled does
        // neither.
        if (PatchProxy.applyVoidLong(PlayerLoggerWrapper.class, "4", this, duration)) {
            return;
        }
        this.duration = duration;
        if (innerLogger != null) {
            innerLogger.setDuration(duration);
        }
    }

    @Override
    public void setSessionUuid(String sessionUuid) {
        if (PatchProxy.applyVoidOneRefs(sessionUuid, this, PlayerLoggerWrapper.class, "1")) {
            return;
        }
        this.sessionUuid = sessionUuid;
        if (innerLogger != null) {
            innerLogger.setSessionUuid(sessionUuid);
        }
    }

    @Override
    public void setMediaType(int mediaType) {
        if (PatchProxy.applyVoidInt(PlayerLoggerWrapper.class, "2", this, mediaType)) {
            return;
        }
        this.mediaType = mediaType;
        if (innerLogger != null) {
            innerLogger.setMediaType(mediaType);
        }
    }

    @Override
    public void setResourceId(@NotNull String resourceId) {
        if (PatchProxy.applyVoidOneRefs(resourceId, this, PlayerLoggerWrapper.class, "3")) {
            return;
        }
        this.resourceId = resourceId;
        if (innerLogger != null) {
            innerLogger.setResourceId(resourceId);
        }

    }

    @Override
    public void setLastRetryPlay() {
        if (PatchProxy.applyVoid(this, PlayerLoggerWrapper.class, "5")) {
            return;
        }
        if (innerLogger != null) {
            innerLogger.setLastRetryPlay();
        } else {
            LogManager.getInstance().warn("PlayerLoggerWrapper", "setLastRetryPlay when no inner player is not recommend");
        }
    }
}
