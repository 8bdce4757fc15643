/*
 * Supplies a non-null AppDependencies bundle through a single get method.
 */
package app.dependencies;

import org.jetbrains.annotations.NotNull;

/** AppDependencies 的统一访问入口。 */
@kotlin.Metadata
public interface AppDependenciesProvider {
    @NotNull
    AppDependencies get();
}
