/*
 * Singleton plugin manager named "post". findPlugin fetches a PostPluginHost from the global
 * service locator by a fixed key, asks it for the class and returns the plugin only once it is
 * ready. The deprecated static getPlugin delegates to findPlugin on the singleton, and load hands
 * asynchronous loading to AsyncPluginManager, returning a Single. Both static entry points use the
 * same instance.
 */
package app.util3;

import com.velbeno.gifshow.util.AsyncPluginManager;
import com.velbeno.gifshow.util.LoadPolicy;

import io.reactivex.Single;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostPluginManager extends AsyncPluginManager<PostPlugin> {
    @NotNull
    public static final PostPluginManager instance;
    static{ instance = new PostPluginManager(); }

    public PostPluginManager() { super("post"); }

    @kotlin.Deprecated(message = "", replaceWith = @ReplaceWith(expression = "get(clazz: Class<T>, backup: T)", imports = {}))
    @JvmStatic
    @Nullable
    public static final <T extends PostPlugin> T getPlugin(@NotNull final Class<T> clazz) {
        return PostPluginManager.instance.findPlugin(clazz);
    }

    @Override
    @Nullable
    public <T extends PostPlugin> T findPlugin(@NotNull Class<T> clazz) {
        // A missing host gives null; an object of another type under this key makes the cast
        // throw.
        ServiceLocator host = (PostPluginHost) service.ServiceLocator.get(1662152191);
        PostPlugin plugin = null;
        if (host != null) {
            PostPlugin candidate = host.getService(clazz);
            // A plugin that exists but is not ready is treated as absent.
            if (candidate != null && candidate.isReady()) {
                plugin = candidate;
            }
        }
        return (T) plugin;
    }

    @JvmStatic
    @NotNull
    public static final <T extends PostPlugin> Single<T> load(@NotNull Class<T> clazz, @NotNull LoadPolicy loadPolicy) {
        // The shared instance, class and policy go to the base class's default-argument loader.
        return AsyncPluginManager.loadClass$default(PostPluginManager.instance, clazz, loadPolicy, null, 4, null);
    }
}
