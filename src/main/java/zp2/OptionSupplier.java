package zp2;

import com.velbeno.gifshow.biz.monitor.log.LogOption;
import com.velbeno.gifshow.biz.monitor.log.MonitorLogger;

import kotlin.jvm.functions.Function0;

/** Asks a monitor logger for its option, once, when it is first needed. */
public final class OptionSupplier implements Function0<LogOption> {
    private final MonitorLogger logger;

    public OptionSupplier(MonitorLogger logger) {
        this.logger = logger;
    }

    @Override
    public LogOption invoke() {
        return logger.provideOption();
    }
}
