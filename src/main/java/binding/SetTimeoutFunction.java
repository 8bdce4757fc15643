package binding;

import app.script.ScriptFunction;

import vw1.TimerModule;

/**
 * Timer.setTimeout of NSR scripts: (callback, delayMs). The callback, a function of the script,
 * is queued on the timer module and called on the first frame after the delay.
 */
public final class SetTimeoutFunction implements ScriptFunction {
    public final TimerModule timerModule;

    public SetTimeoutFunction(TimerModule timerModule) {
        this.timerModule = timerModule;
    }

    @Override
    public Object call(Object[] args) {
        ScriptFunction callback = (ScriptFunction) args[0];
        long delayMs = args.length > 1 && args[1] instanceof Number ? ((Number) args[1]).longValue() : 0L;
        // Frame times are System.nanoTime based, and the timer compares them in milliseconds.
        long timeMs = System.nanoTime() / 1000000L + delayMs;
        synchronized (timerModule.lock) {
            timerModule.taskQueue.add(new TimerModule.ScheduledTask(timeMs, () -> callback.call(null)));
        }
        timerModule.scheduleFrame();
        return null;
    }
}
