package app.plugin2;

import fn3.a_2;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a value of type P to a non-null a_2 result.
 */
public interface ResultMapper<P> {
    @NotNull
    a_2 apply(P t);
}
