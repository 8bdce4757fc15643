package play;

import com.kwai.plugin.dva.Dva;
import com.velbeno.gifshow.plugin.impl.search.util.SearchLoadPolicy;

import io.reactivex.Observable;
import pluginload.PluginLoadService;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(5639491): the dynamic-plugin
 * loader that app/qrcode/QrSoDownloader asks for the QR plugins, answered by the plugin host (Dva).
 */
public class PlayHost implements PluginLoadService {

    @Override
    public Observable<Boolean> load(SearchLoadPolicy policy, String... pluginNames) {
        return Observable.fromCallable(() -> {
            for (String name : pluginNames) {
                if (!Dva.instance().isLoaded(name)) {
                    // Not loaded yet: installed first; a failed install ends the fetch with its error.
                    Dva.instance().getPluginInstallManager().startInstall(name).awaitResult();
                }
                if (!Dva.instance().isLoaded(name)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Override
    public boolean isAvailable(String pluginName) {
        return Dva.instance().isLoaded(pluginName);
    }

    @Override
    public <T> Observable<T> fetch(Class<T> type, SearchLoadPolicy policy) {
        return Observable.fromCallable(() -> service.ServiceLocator.get(type));
    }
}
