package task.scheduler;

import android.content.Context;
import android.os.SystemClock;

import com.kwai.performance.fluency.dynamic.balance.scheduler.StrategyConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the start-up task scheduler's configuration once init has run, the time it started, and
 * the listeners told of each task's start and finish.
 */
public final class ObtaLorManager {

  @NotNull
  public static final ObtaLorManager INSTANCE = new ObtaLorManager();

  /**
   * The order in which ObtaLorTask.compareTo applies its rules: 1 page match, then 2 priority.
   */
  @NotNull
  public static Integer[] priorityOrder = {1, 2};

  private volatile Config config;

  private volatile long startTime;

  private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();

  private ObtaLorManager() {
  }

  public void init(@NotNull Config config) {
    this.config = config;
    this.startTime = SystemClock.elapsedRealtime();
  }

  public boolean isInitialized() {
    return config != null;
  }

  /** Only after init; before it there is no configuration. */
  @NotNull
  public Config getConfig() {
    if (config == null) {
      throw new IllegalStateException("ObtaLorManager is not initialized");
    }
    return config;
  }

  /** When init ran, in elapsed-realtime milliseconds; task times are reported from it. */
  public long getStartTime() {
    return startTime;
  }

  @NotNull
  public List<TaskListener> getListeners() {
    return listeners;
  }

  /** The scheduler's settings. */
  public static final class Config {
    @NotNull
    private final SchedulerLogger logger;
    @NotNull
    private final Context context;
    @NotNull
    private final StrategyConfig strategyConfig;
    @NotNull
    public final EventReporter reporter;
    @NotNull
    public final PageTracker pageTracker;
    @Nullable
    private final DeviceInfo deviceInfo;

    public Config(@NotNull SchedulerLogger logger, @NotNull Context context, @NotNull StrategyConfig strategyConfig,
        @NotNull EventReporter reporter, @NotNull PageTracker pageTracker, @Nullable DeviceInfo deviceInfo) {
      this.logger = logger;
      this.context = context;
      this.strategyConfig = strategyConfig;
      this.reporter = reporter;
      this.pageTracker = pageTracker;
      this.deviceInfo = deviceInfo;
    }

    @NotNull
    public SchedulerLogger getLogger() {
      return logger;
    }

    @NotNull
    public Context getContext() {
      return context;
    }

    /** The strategy's report settings: sample rate and timeout. */
    @NotNull
    public StrategyConfig getReportConfig() {
      return strategyConfig;
    }

    /** The strategy's task options, such as whether consume info is recorded. */
    @NotNull
    public StrategyConfig getOptions() {
      return strategyConfig;
    }

    /** The phone's level, or null when it is not known. */
    @Nullable
    public DeviceInfo getDeviceInfo() {
      return deviceInfo;
    }
  }
}
