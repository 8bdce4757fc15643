package plugin;

import com.kwai.plugin.dva.Dva;

import io.reactivex.Observable;

/**
 * Base of the helpers that answer for a dynamic plugin (e.g. afk_detect): the plugin is available
 * once the plugin host has loaded it; until then the helper gives its own fallback answers.
 */
public abstract class DynamicPluginHelper {

    public abstract String getLogTag();

    public abstract String getPluginName();

    public abstract String getConfigName();

    public boolean isPluginAvailable() {
        return Dva.instance().isLoaded(getPluginName());
    }

    /** Emits true when the plugin is loaded; completes empty while it is not. */
    public Observable<Boolean> observePluginLoaded() {
        return Observable.fromCallable(this::isPluginAvailable).filter(loaded -> loaded);
    }
}
