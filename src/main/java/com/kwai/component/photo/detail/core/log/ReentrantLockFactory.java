/*
 * Supplies a new ReentrantLock on each invoke. NonnullFieldDelegate passes the shared INSTANCE to
 * LazyKt.lazy, so each delegate calls it at most once and keeps that lock.
 */
package com.kwai.component.photo.detail.core.log;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

public final class ReentrantLockFactory implements Function0 {
    public static final ReentrantLockFactory INSTANCE = new ReentrantLockFactory();

    @Override
    public final Object invoke() {
        // onMethodExit is reached only on the path that builds a new lock, not when PatchProxy
        // returns one.
        Object apply = PatchProxy.applyWithListener(null, NonnullFieldDelegate.class, "4");
        if (apply != PatchProxyResult.class) {
            return (ReentrantLock) apply;
        }
        ReentrantLock lock = new ReentrantLock();
        PatchProxy.onMethodExit(NonnullFieldDelegate.class, "4");
        return lock;
    }
}
