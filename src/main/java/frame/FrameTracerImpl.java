/*
 * Times and traces one section of the frame's work between begin and end. The tracking flag and
 * the start time live on the frame, not on this object, so end only acts after a begin has set
 * them.
 */
package frame;

import android.os.SystemClock;
import android.os.Trace;

import com.kwai.framework.player.ui.impl.PlayerKitContentFrame;

import debug.FrameTracer;
import player2.PlayerGlobals;

/** Traces the frame's work as a system trace section, and logs its time when verbose logging is on. */
public final class FrameTracerImpl implements FrameTracer {
    public final PlayerKitContentFrame frame;
    private String section;

    public FrameTracerImpl(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void begin(String section) {
        this.section = section;
        frame.tracking = true;
        frame.startTime = SystemClock.elapsedRealtime();
        Trace.beginSection(section);
    }

    @Override
    public void end() {
        // Without a begin, nothing was opened, and ending would close some other open trace
        // section.
        if (!frame.tracking) {
            return;
        }
        Trace.endSection();
        frame.tracking = false;
        if (PlayerGlobals.getLogger().isVerboseEnabled()) {
            // The cost is elapsed realtime between begin and end; a start of 1000 and a now of
            // 1035 logs "section cost 35ms".
            frame.logDebug(section + " cost " + (SystemClock.elapsedRealtime() - frame.startTime) + "ms");
        }
    }
}
