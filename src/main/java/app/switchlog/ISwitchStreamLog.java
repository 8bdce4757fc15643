package app.switchlog;

import org.jetbrains.annotations.NotNull;

import switchlog.LogMessage;

/**
 * The switch-stream log: whether scene logging (and its verbose level) is on, where scene logs are
 * kept, and the writing of one entry.
 */
public interface ISwitchStreamLog {
    @NotNull
    String getSceneLogDir();

    void log(@NotNull LogMessage logBase);

    boolean isVerboseLogEnabled();

    boolean isLogEnabled();
}
