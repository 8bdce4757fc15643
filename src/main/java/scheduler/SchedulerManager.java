package scheduler;

import com.kwai.performance.fluency.dynamic.balance.scheduler.StrategyConfig;

import java.util.concurrent.ExecutorService;

/**
 * Holds the dynamic-balance scheduler's configuration: the balance defaults (StrategyConfig) and no
 * executor of its own, so FluencyExecutor sizes its pool from the device's cores.
 */
public final class SchedulerManager {

    public static final SchedulerManager INSTANCE = new SchedulerManager();

    private final Config config = new Config();

    private SchedulerManager() {
    }

    public Config getConfig() {
        return config;
    }

    /** The scheduler's settings: its balance strategy and, optionally, the pool to run on. */
    public static final class Config {
        /** When set, FluencyExecutor runs its tasks here instead of on a pool of its own. */
        public ExecutorService executor;

        private StrategyConfig balanceConfig = new StrategyConfig();

        public StrategyConfig getBalanceConfig() {
            return balanceConfig;
        }
    }
}
