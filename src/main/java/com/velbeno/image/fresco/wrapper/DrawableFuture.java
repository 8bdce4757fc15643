package com.velbeno.image.fresco.wrapper;

import android.graphics.drawable.Drawable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The drawable of one image load, waited for by the thread that asked for it. */
public class DrawableFuture {
    private final CountDownLatch mDone = new CountDownLatch(1);
    private volatile Drawable mDrawable;
    private volatile Throwable mFailure;

    public static DrawableFuture create() {
        return new DrawableFuture();
    }

    /** Completes the load with the drawable (null when there is none). */
    public void onCompleted(Drawable drawable) {
        mDrawable = drawable;
        mDone.countDown();
    }

    /** Completes the load with its failure, which get() then throws as an ExecutionException. */
    public void onFailure(Throwable failure) {
        mFailure = failure;
        mDone.countDown();
    }

    public Drawable get() throws InterruptedException, ExecutionException {
        mDone.await();
        return result();
    }

    public Drawable get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!mDone.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Drawable result() throws ExecutionException {
        if (mFailure != null) {
            throw new ExecutionException(mFailure);
        }
        return mDrawable;
    }
}
