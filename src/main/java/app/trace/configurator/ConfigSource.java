package app.trace.configurator;

/** Carries the config type that TraceMonitor.init reads from TraceConfigurator's superclass. */
public abstract class ConfigSource<M> {
}
