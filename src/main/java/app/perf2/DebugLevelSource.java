/*
 * Provides a performance level driven by a BehaviorSubject, for debugging. The constructor takes
 * the subject's current value as the starting level and then subscribes. Each later distinct level
 * updates currentLevel on the main thread and is pushed to every registered observer. addObserver
 * replays the current level at once, and release stops the subscription and forgets all observers.
 */
package app.perf2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import perfapi.LevelObserver;
import perfapi.LevelProvider;
import perfapi.LowestLevel;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLevelSource<L extends LowestLevel<L>> implements LevelProvider<L>{
    /**
     * Starts as the subject's value at construction and is replaced only by the subscription
     * callback.
     */
    public L currentLevel;
    public final Disposable subscription;
    public final HashSet<LevelObserver<L>> observers;

    @Override
    public void release() {
        this.subscription.dispose();
        this.observers.clear();
    }

    @Override
    @NotNull
    public L getCurrentLevel() {
        return this.currentLevel;
    }

    @Override
    @Nullable
    public Integer getCurrentScore() {
        return null;
    }

    /**
     * The supplier is invoked once to obtain the subject.
     */
    public DebugLevelSource(@NotNull kotlin.jvm.functions.Function0<io.reactivex.subjects.BehaviorSubject<L>> supplier) {
        this(supplier.invoke());
    }

    @Override
    public void removeObserver(@NotNull LevelObserver<L> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.remove(observer);
    }

    @Override
    public void addObserver(@NotNull LevelObserver<L> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Disposable disposable = this.subscription;
        Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
        // After release, the observer is neither stored nor called.
        if (disposable.isDisposed()) {
            return;
        }
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
        // Called even when the observer was already registered, so a repeat add still receives the
        // current level.
        observer.onLevelChanged(this.currentLevel);
    }

    public DebugLevelSource(@NotNull io.reactivex.subjects.BehaviorSubject<L> debugSubject) {
        Intrinsics.checkNotNullParameter(debugSubject, "debugSubject");
        L initialLevel = debugSubject.getValue();
        // A subject without a value would leave no starting level, so construction fails with
        // IllegalStateException.
        if (initialLevel == null) {
            throw new IllegalStateException("Debug Subject must have default value.".toString());
        }
        this.currentLevel = initialLevel;
        // Levels that are equal under LevelComparator are dropped. skip(1) discards the first
        // surviving item, which is the value the BehaviorSubject replays on subscribe and is
        // already held in currentLevel.
        final DebugLevelSource<L> debugLevelSource = this;
        // Debug level changes are throttled and delivered on the main thread.
        this.subscription = debugSubject.hide().throttleLast((long)2, TimeUnit.SECONDS).distinctUntilChanged(LevelComparator.INSTANCE).skip(1L).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<L>(){

            @Override
            public final void accept(L level) {
                Intrinsics.checkNotNullExpressionValue(level, "it");
                // The field is set before notifying, so observers and getCurrentLevel agree on the
                // new value.
                debugLevelSource.currentLevel = level;
                Iterator<LevelObserver<L>> iterator = debugLevelSource.observers.iterator();
                while (iterator.hasNext()) {
                    LevelObserver<L> observer = iterator.next();
                    observer.onLevelChanged(debugLevelSource.currentLevel);
                }
            }
        });
        this.observers = new HashSet();
    }

}
