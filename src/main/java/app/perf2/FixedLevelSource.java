/*
 * Provides a level that never changes and has no score. Observers receive it once when added and
 * are not kept, so removeObserver and release have nothing to undo.
 */
package app.perf2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import perfapi.LevelObserver;
import perfapi.LevelProvider;
import perfapi.LowestLevel;

import kotlin.jvm.internal.Intrinsics;

public final class FixedLevelSource<L extends LowestLevel<L>> implements LevelProvider<L> {
    public final L level;

    @Override
    @NotNull
    public L getCurrentLevel() {
        return this.level;
    }

    @Override
    @Nullable
    public Integer getCurrentScore() {
        return null;
    }

    @Override
    public void release() {
    }

    public FixedLevelSource(@NotNull L value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.level = value;
    }

    @Override
    public void removeObserver(@NotNull LevelObserver<L> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
    }

    @Override
    public void addObserver(@NotNull LevelObserver<L> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Each add calls back immediately, including repeat adds of the same observer.
        observer.onLevelChanged(this.level);
    }

    public FixedLevelSource(@NotNull kotlin.jvm.functions.Function0<? extends L> supplier) {
        // The supplier is invoked once, and its result becomes the fixed level, null-checked by
        // the other constructor.
        this((L) supplier.invoke());
    }

}
