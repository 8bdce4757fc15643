package configurator;

import app.trace.configurator.TraceConfigurator;

import io.reactivex.functions.Consumer;

/** Hands each mapped config value to the configurator it came from. */
public final class ConfigSubscriber implements Consumer<Object> {
    private final TraceConfigurator<Object> configurator;

    @SuppressWarnings("unchecked")
    public ConfigSubscriber(TraceConfigurator<?> configurator) {
        this.configurator = (TraceConfigurator<Object>) configurator;
    }

    @Override
    public void accept(Object config) {
        configurator.onConfigChanged(config);
    }
}
