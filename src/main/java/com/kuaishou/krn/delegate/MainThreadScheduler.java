/*
 * Shared, stateless transformer that moves a Single's downstream signals onto the Android main
 * thread through observeOn. Subscription work stays on whatever scheduler was already in effect.
 */
package com.kuaishou.krn.delegate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class MainThreadScheduler implements SingleTransformer {
    public static final MainThreadScheduler INSTANCE = new MainThreadScheduler();

    @Override
    public final SingleSource apply(Single single) {
        int i = PageDelegate.PAGE_FLAGS;
        return single.observeOn(AndroidSchedulers.mainThread());
    }
}
