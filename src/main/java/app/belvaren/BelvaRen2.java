/*
 * Pairs start and end samples to time a span, and reports spans longer than a threshold to a
 * BlockListener. start() arms the detector and registers it with MonitorTracer under "BLOCK";
 * stop() disarms it. While armed, each onSample call either opens or closes a span. A closing
 * sample joins both messages and compares the wall-clock gap with the threshold.
 */
package app.belvaren;

import app.monitor.LoginPresenter;
import app.monitor.MonitorTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BelvaRen2 implements LoginPresenter {
    public String stackTrace;
    public final BlockListener listener;
    /**
     * True between start() and stop(); while false, onSample only signals onStopSampleStackTrace.
     */
    public boolean blocked;
    public long startTime;
    public boolean started;
    public final long threshold;

    public static final Companion Companion = new Companion();
    public long cpuStartTime;

    public final void start() {
        if (blocked == false) {
            blocked = true;
            // Reset so that the next unprefixed sample opens a span rather than closing one.
            started = false;
            MonitorTracer.begin("BLOCK", this);
        }
    }

    public final void stop() {
        if (blocked == true) {
            blocked = false;
            MonitorTracer.end("BLOCK");
        }
    }

    public final boolean isBlocked() {
        return blocked;
    }

    public BelvaRen2(@NotNull BlockListener mOnBlockListener, long threshold) {
        listener = mOnBlockListener;
        this.threshold = threshold;
        String empty = "";
        stackTrace = empty;
    }

    @Override
    public void onSample(long wallClock, long line, long cpuClock, @Nullable String message) {
        if (blocked == false) {
            listener.onStopSampleStackTrace();
            return;
        }
        String that = message;
        //默认在开始和结束状态之间交替，首字符为 '>' 或 '<' 时直接指定
        started = started == false;
        if (that.charAt(0) == '>') {
            started = true;
        }
        else if (that.charAt(0) == '<') {
            started = false;
        }
        if (started == true) {
            startTime = wallClock;
            cpuStartTime = cpuClock;
            StringBuilder original = new StringBuilder();
            original.append(that);
            String startMessage = original.toString();
            stackTrace = startMessage;
            listener.onStartSampleStackTrace();
        }
        else {
            StringBuilder sb = new StringBuilder();
            sb.append(stackTrace);
            sb.append(that);
            String result = sb.toString();//合并开始和结束时的文本
            Long l = wallClock - startTime;
            // Strictly greater. With threshold 100 and a start at 1000, an end at 1150 reports
            // elapsed 150, while an end at 1100 reports nothing.
            if (l.compareTo(threshold) > 0) {
                //耗时大于阈值，则输出
                long cpuElapsed = cpuClock - cpuStartTime;
                listener.onBlock(wallClock, l, cpuElapsed, result);
            }
            listener.onStopSampleStackTrace();
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
