package afk.detector;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import androidx.fragment.app.c_2;

import plugin.DynamicPlugin;

/**
 * The type the helper casts the factory-registered plugin to.
 */
public interface AfkDetectorProvider extends AfkDetector, DynamicPlugin {

    @NotNull
    Observable<Object> observeFragmentAfk(@NotNull c_2 fragment, long v);

}
