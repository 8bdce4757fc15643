package app.plugin2;

import fn3.a0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a value of type P to a non-null a0_2 carrying R.
 */
public interface SingleResultMapper<P, R> {
    @NotNull
    a0_2<R> apply(P t);
}
