package app.liveplayer;

import com.kwai.video.waynelive.LivePlayerController;

import java.util.HashMap;
import java.util.Map;

/**
 * One live player's statistics session: it uploads the player's logger event and is released with
 * the player. The live plugin's host builds it (LivePlayerLogReporter keeps one per reporter).
 */
public interface LivePlayerSession {

    void uploadLoggerEvent();

    void release();

    /** What the session reads from the player it reports on (LivePlayerHostAdapter). */
    interface PlayerInfoProvider {

        LivePlayerController getLivePlayerController();

        LivePlayerComponent getLiveComponent();

        HashMap<String, Object> getQosExtraInfo();

        Map<String, Object> getExtraQosInfo();
    }
}
