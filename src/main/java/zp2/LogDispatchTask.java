/*
 * Sends one monitor log through sampling and an interceptor chain, then gives the chain's result
 * to the logger's flushLog. The option's interceptor groups are flattened, in the map's iteration
 * order, into one list that Chain walks by index.
 */
package zp2;

import com.velbeno.gifshow.biz.monitor.log.LogOption;
import com.velbeno.gifshow.biz.monitor.log.MonitorLogger;

import java.util.ArrayList;
import java.util.List;

import app.biz.log.SampleChecker;
import logchain.ServiceHolder;

/**
 * Writes one monitor log on the logger's thread: a sampled-out log is dropped; the others pass
 * through the option's interceptors and are flushed.
 */
public final class LogDispatchTask implements Runnable {
    private final MonitorLogger logger;
    private final LogEvent event;

    public LogDispatchTask(MonitorLogger logger, LogEvent event) {
        this.logger = logger;
        this.event = event;
    }

    @Override
    public void run() {
        LogOption option = logger.getOption();
        // The sample rate is checked in its string form; when it is not sampled, the event is
        // dropped and nothing is flushed.
        if (!SampleChecker.isSampled(String.valueOf(option.sampleRate))) {
            return;
        }
        List<ServiceHolder> interceptors = new ArrayList<>();
        for (List<? extends ServiceHolder> inserted : option.interceptors().values()) {
            interceptors.addAll(inserted);
        }
        logger.flushLog(new Chain(interceptors, option, event).proceed());
    }

    private static final class Chain implements ServiceHolder.Chain {
        private final List<ServiceHolder> interceptors;
        private final LogOption option;
        private final LogEvent event;
        /**
         * The position is shared by the whole walk, so a Chain serves one run only.
         */
        private int index;

        Chain(List<ServiceHolder> interceptors, LogOption option, LogEvent event) {
            this.interceptors = interceptors;
            this.option = option;
            this.event = event;
        }

        @Override
        public LogEvent proceed() {
            // Each call hands the next interceptor this chain. An interceptor that calls proceed
            // passes the event on; one that returns without calling it decides the result. Past
            // the end, the original event is returned, so with no interceptors the event itself is
            // flushed.
            return index < interceptors.size() ? interceptors.get(index++).intercept(this) : event;
        }

        @Override
        public LogOption option() {
            return option;
        }
    }
}
