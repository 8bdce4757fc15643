/*
 * Logging interface with two overload families: one takes a tag and an optional Throwable, the
 * other adds a message. Debug, warn and error use short names in both families, while verbose and
 * info use full names only in the tag-only family. The nested Companion singleton is reachable
 * through the COMPANION constant, and Default and DefaultImpls declare no members.
 */
package kop.download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    Companion COMPANION = Companion.instance;

    void d(@NotNull String tag, @Nullable Throwable t);

    void verbose(@NotNull String tag, @Nullable Throwable t);

    void info(@NotNull String tag, @Nullable Throwable t);

    void w(@NotNull String tag, @Nullable Throwable t);

    void e(@NotNull String tag, @Nullable Throwable t);

    void d(@NotNull String tag, @NotNull String message, @Nullable Throwable t);

    void v(@NotNull String tag, @NotNull String message, @Nullable Throwable t);

    void i(@NotNull String tag, @NotNull String message, @Nullable Throwable t);

    void w(@NotNull String tag, @NotNull String message, @Nullable Throwable t);

    void e(@NotNull String tag, @NotNull String message, @Nullable Throwable t);

    final class Default {
    }

    /** Names the interface's default bodies for the patch hooks of its implementations. */
    final class DefaultImpls {
    }

    final class Companion {
        public static final Companion instance = new Companion();
    }
}
