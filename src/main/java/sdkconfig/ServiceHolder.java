package sdkconfig;

import java.util.Map;

import app.util.function.ValueSupplier;

/**
 * How the SDK config manager runs: whether it fetches at once, the request delay, and the
 * parameters each request sends (null sends only the launch timing).
 */
public class ServiceHolder {
    public boolean prefetch;
    public long delayMillis;
    public ValueSupplier<Map<String, String>> configSupplier;
}
