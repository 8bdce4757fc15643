package zp2;

import com.velbeno.gifshow.biz.monitor.log.MonitorLogger;

/** Runs on the logger's background executor and flushes one queued event. */
public final class LogDispatchTask implements Runnable {
    public final MonitorLogger logger;
    public final LogEvent event;

    public LogDispatchTask(MonitorLogger logger, LogEvent event) {
        this.logger = logger;
        this.event = event;
    }

    @Override
    public void run() {
        logger.flushLog(event);
    }
}
