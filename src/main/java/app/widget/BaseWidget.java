package app.widget;

/**
 * Base of the app's named singleton widgets (e.g. BelvoZoWidget).
 */
public abstract class BaseWidget {
    private final String name;
    private final boolean enabled;

    protected BaseWidget(String name, boolean enabled) {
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
