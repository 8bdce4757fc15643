package app.liveplayer;

import com.kwai.video.waynelive.LivePlayerController;

import java.util.HashMap;
import java.util.Map;

/**
 * One live player's statistics session: started by init, it reports the play's enter (the logger
 * event the reporter uploads) and is released with the player. The live plugin's host builds it
 * (LivePlayerHost.createSession; LivePlayerLogReporter keeps one per reporter).
 */
public interface LivePlayerSession {

    void init();

    void reportPlayEnter();

    void setPaused(boolean paused);

    /** The reporter's upload of the logger event is the play's enter report. */
    default void uploadLoggerEvent() {
        reportPlayEnter();
    }

    void release();

    /** What the session reads from the player it reports on (LivePlayerHostAdapter). */
    interface PlayerInfoProvider {

        LivePlayerController getLivePlayerController();

        LivePlayerComponent getLiveComponent();

        HashMap<String, Object> getQosExtraInfo();

        Map<String, Object> getExtraQosInfo();
    }
}
