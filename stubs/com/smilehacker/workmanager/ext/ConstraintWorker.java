package com.smilehacker.workmanager.ext;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import tasks.Task;

/**
 * Replacement for the WorkManager extension library's constraint worker (not served by a
 * registry): a worker whose subclass names, per constraint controller, the value the controller
 * must read before the work may run (getConstraints()), and the work itself as a suspending call (doWork()). It runs
 * on the worker's background executor. A constraint that does not hold when the work starts sends
 * it back to WorkManager to be retried later.
 */
public abstract class ConstraintWorker extends ListenableWorker {

    public ConstraintWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    /** The constraints: controller class to the value it must read. */
    public abstract Map<Class<? extends Task<?>>, ?> getConstraints();

    /** The work, run once every constraint holds. */
    public abstract Object doWork(Continuation<? super ListenableWorker.Result> continuation);

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
        getBackgroundExecutor().execute(() -> {
            try {
                if (!constraintsHold()) {
                    future.set(ListenableWorker.Result.retry());
                    return;
                }
                Object result = doWork(new Continuation<ListenableWorker.Result>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object outcome) {
                        if (outcome instanceof kotlin.Result.Failure) {
                            future.setException(((kotlin.Result.Failure) outcome).exception);
                        } else {
                            future.set((ListenableWorker.Result) outcome);
                        }
                    }
                });
                // A work that suspended hands its result to the continuation later.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    future.set((ListenableWorker.Result) result);
                }
            } catch (Throwable t) {
                future.setException(t);
            }
        });
        return future;
    }

    private boolean constraintsHold() throws ReflectiveOperationException {
        for (Map.Entry<Class<? extends Task<?>>, ?> entry : getConstraints().entrySet()) {
            Task<?> controller = entry.getKey().getDeclaredConstructor().newInstance();
            if (!entry.getValue().equals(controller.read(getApplicationContext()))) {
                return false;
            }
        }
        return true;
    }
}
