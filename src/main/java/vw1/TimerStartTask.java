/*
 * On first run, gives the timer module the calling thread's Choreographer and posts its first
 * frame; when one is already set it does nothing.
 */
package vw1;

import android.view.Choreographer;

public final class TimerStartTask implements Runnable {
    public final TimerModule timerModule;

    public TimerStartTask(TimerModule timerModule) {
        this.timerModule = timerModule;
    }

    @Override
    public final void run() {
        TimerModule timerModule = this.timerModule;
        if (timerModule.choreographer == null) {
            timerModule.choreographer = Choreographer.getInstance();
            timerModule.scheduleFrame();
        }
    }
}
