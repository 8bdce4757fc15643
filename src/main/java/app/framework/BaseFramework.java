package app.framework;

/**
 * Base of the app's named singleton frameworks (e.g. DetailFramework).
 */
public abstract class BaseFramework {
    private final String name;
    private final boolean enabled;

    protected BaseFramework(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
