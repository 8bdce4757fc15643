package sdkconfig;

/** The fetch a new manager posts when it is set to prefetch. */
public final class PrefetchTask implements Runnable {
    private final SdkConfigManager manager;

    public PrefetchTask(SdkConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.requestConfig();
    }
}
