// Stands in for the video player SDK's debug-log hook (the SDK is not served here): only the
// logger contract that the app implements to receive the player's log lines.
package com.kwai.video.wayne.player.util;

public final class DebugLog {

    public interface LogInterface {
        void v(String tag, String message);

        void d(String tag, String message);

        void i(String tag, String message);

        void w(String tag, String message);

        void e(String tag, String message);
    }
}
