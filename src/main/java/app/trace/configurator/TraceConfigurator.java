package app.trace.configurator;

import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import io.reactivex.Observable;

/**
 * A source of remote trace configs. observeConfig emits each raw JSON value; TraceMonitor maps it
 * to a TraceConfigModel (the type argument of this class's base) and hands it to onConfigChanged.
 */
public abstract class TraceConfigurator<T> extends ConfigSource<TraceConfigModel> {
    public abstract Observable<String> observeConfig();

    public abstract void onConfigChanged(T config);
}
