package app.plugin2;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a value of type P to a non-null Completable result.
 */
public interface ResultMapper<P> {
    @NotNull
    Completable apply(P t);
}
