/*
 * Contract for producers of loading views. createView gets a config, the parent and an optional
 * view to reuse, and may return null. getName identifies the factory.
 */
package app.loading2;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadingViewFactory {

    /**
     * @return View for loadingViewConfig
     */
    @Nullable
    View createView(
            @NotNull LoadingViewConfig loadingViewConfig,
            @NotNull ViewGroup parent,
            @Nullable View convertView
    );

    @NotNull
    String getName();
}
