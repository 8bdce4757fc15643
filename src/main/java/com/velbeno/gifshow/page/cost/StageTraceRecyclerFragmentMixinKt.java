package com.velbeno.gifshow.page.cost;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

/**
 * Helpers shared by the stage-trace fragment mixins.
 */
public final class StageTraceRecyclerFragmentMixinKt {
    private StageTraceRecyclerFragmentMixinKt() {
    }

    /** Disposes the subscription when the owner is destroyed. */
    public static void autoDispose(LifecycleOwner owner, Disposable disposable) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                disposable.dispose();
            }
        });
    }
}
