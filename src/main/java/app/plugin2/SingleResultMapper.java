package app.plugin2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a value of type P to a non-null Single carrying R.
 */
public interface SingleResultMapper<P, R> {
    @NotNull
    Single<R> apply(P t);
}
