package task.scheduler;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the start-up task scheduler's configuration once init has run.
 */
public final class ObtaLorManager {

  @NotNull
  public static final ObtaLorManager INSTANCE = new ObtaLorManager();

  private volatile Config config;

  private ObtaLorManager() {
  }

  public void init(@NotNull Config config) {
    this.config = config;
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

  /** The scheduler's settings. */
  public static final class Config {
    @NotNull
    private final SchedulerLogger logger;

    public Config(@NotNull SchedulerLogger logger) {
      this.logger = logger;
    }

    @NotNull
    public SchedulerLogger getLogger() {
      return logger;
    }
  }
}
