/*
 * Contract that AfkDetectorHelper casts the registered plugin to: AfkDetector plus DynamicPlugin,
 * adding an Observable keyed by a FragmentActivity and a long.
 */
package afk.detector;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import androidx.fragment.app.FragmentActivity;

import plugin.DynamicPlugin;

public interface AfkDetectorProvider extends AfkDetector, DynamicPlugin {

    @NotNull
    Observable<Object> observeFragmentAfk(@NotNull FragmentActivity fragment, long v);

}
