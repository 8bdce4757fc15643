/*
 * Base for config builders over a model type; Buildable types produce one through build().
 */
package app.monitor;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigBuilder<M> {
    @kotlin.Metadata
    public static interface Buildable<C extends ConfigBuilder<?>> {
        @NotNull
        C build();
    }
}
