package zp2;

import com.velbeno.gifshow.biz.monitor.log.LogOption;
import com.velbeno.gifshow.biz.monitor.log.MonitorLogger;

import kotlin.jvm.functions.Function0;

/** Resolves a MonitorLogger's option from its provideOption, on first use. */
public final class OptionSupplier implements Function0<LogOption> {
    public final MonitorLogger logger;

    public OptionSupplier(MonitorLogger logger) {
        this.logger = logger;
    }

    @Override
    public LogOption invoke() {
        return logger.provideOption();
    }
}
