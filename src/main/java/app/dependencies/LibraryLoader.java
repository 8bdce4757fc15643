/*
 * Hook that loads a native library given its name.
 */
package app.dependencies;

import org.jetbrains.annotations.NotNull;

/** 动态库加载钩子。 */
@kotlin.Metadata
public interface LibraryLoader {
    void loadLibrary(@NotNull String libName);
}
