// Stands in for the IM SDK's trace switch (not served by any registry): whether client trace ids
// go into message reports; off unless the SDK's config turns it on.
package sdkconfig;

public final class TraceSwitch {
    private static final TraceSwitch INSTANCE = new TraceSwitch();

    private volatile boolean enabled;

    public static TraceSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
