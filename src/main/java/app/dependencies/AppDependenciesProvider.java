package app.dependencies;

import org.jetbrains.annotations.NotNull;

/** AppDependencies 的统一访问入口。 */
@kotlin.e_2
public interface AppDependenciesProvider {
    /**
     * get is declared non-null, so callers may use the result without a null check.
     */
    @NotNull
    AppDependencies get();
}
