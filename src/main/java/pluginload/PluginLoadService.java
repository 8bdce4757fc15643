package pluginload;

import com.velbeno.gifshow.plugin.impl.search.util.SearchLoadPolicy;

import io.reactivex.Observable;

/** Fetches and loads dynamic plugins by name (service 5639491). */
public interface PluginLoadService {
    /** Emits whether every named plugin is loaded once the fetch ends. */
    Observable<Boolean> load(SearchLoadPolicy policy, String... pluginNames);

    /** Whether the named plugin is installed and can be loaded now. */
    boolean isAvailable(String pluginName);

    /** Emits the service of that type once its plugin is there (the picture search asks for its entrance service). */
    <T> Observable<T> fetch(Class<T> type, SearchLoadPolicy policy);
}
