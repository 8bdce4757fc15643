package testing;

import com.kwai.performance.fluency.dynamic.balance.scheduler.StrategyConfig;

import obtalor.ObtaLorScheduler;

import org.robolectric.RuntimeEnvironment;

import task.scheduler.EventReporter;
import task.scheduler.ObtaLorManager;
import task.scheduler.SchedulerLogger;

/** Configures the task schedulers for a test: a silent log, every device sampled, page "HOME", the given reporter. */
public final class ObtaLorConfig {
    private static final SchedulerLogger QUIET = new SchedulerLogger() {
        @Override public void v(String tag, String msg) {}
        @Override public void i(String tag, String msg) {}
        @Override public void w(String tag, String msg) {}
        @Override public void e(String tag, String msg) {}
        @Override public void d(String tag, String msg) {}
    };

    private ObtaLorConfig() {
    }

    public static void init(EventReporter reporter) {
        // ObtaLorScheduler keeps the reporter of the first config it sees for the process: let that one hand on
        // to the current config's reporter.
        EventReporter handOn = new EventReporter() {
            @Override
            public void report(String key, String value) {
                EventReporter current = ObtaLorManager.INSTANCE.getConfig().reporter;
                if (current != this) {
                    current.report(key, value);
                }
            }
        };
        apply(handOn);
        ObtaLorScheduler.INSTANCE.isInitialized();
        apply(reporter);
    }

    private static void apply(EventReporter reporter) {
        StrategyConfig strategy = new StrategyConfig();
        strategy.setSampleRate(1f);
        ObtaLorManager.INSTANCE.init(new ObtaLorManager.Config(QUIET, RuntimeEnvironment.getApplication(), strategy,
                reporter, () -> "HOME", null));
    }
}
