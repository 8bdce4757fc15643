/*
 * Runs a native model over YUV frames on one background thread and reports each frame's result to
 * a callback. A native context handle is created from a model name at construction, and
 * newInstance hands out an instance only when that handle and the callback are both present.
 * enquequeYuv checks its inputs and queues a job that runs inference and calls the callback, all
 * while holding stopLock. terminate raises stopFlag under the same lock and shuts the executor
 * down, after which finalize frees the native handle.
 */
package com.kwai.kve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VideoFeatureTask {

    /**
     * Guards stopFlag and every running job; because a job holds it for the whole of runInference
     * and the callback, terminate waits for a job in progress to finish before setting the flag.
     */
    public Object stopLock;
    public boolean stopFlag;
    public VideoFeatureCallback cb;
    public ExecutorService executor;
    public long handle;

    public void terminate() {
        if (PatchProxy.applyVoid(this, VideoFeatureTask.class, "5")) {
            return;
        }
        synchronized (stopLock) {
            stopFlag = true;
        }
        if (executor != null) {
            // shutdown lets already queued jobs start, but each rechecks stopFlag and returns
            // without running inference.
            executor.shutdown();
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (PatchProxy.applyVoid(this, VideoFeatureTask.class, "6")) {
            return;
        }
        super.finalize();
        LogUtil.i("kve::VideoFeatureTask", "VideoFeatureTask to be garbage collected.");
        terminate();
        // terminate has returned by now, so no job is using the handle, and queued jobs exit on
        // stopFlag before reading it; zeroing it afterwards keeps it from being released twice.
        if (handle != 0) {
            release_native(handle);
            handle = 0;
        }
    }

    public static VideoFeatureTask newInstance(VideoFeatureCallback cb) {
        Object applyResult = PatchProxy.applyOneRefs(cb, null, VideoFeatureTask.class, "2");
        if (applyResult != PatchProxyResult.class) {
            return (VideoFeatureTask) applyResult;
        }
        return newInstance(cb, "androidMobileKvqVideo");
    }

    public static VideoFeatureTask newInstance(VideoFeatureCallback cb, String modelName) {
        Object applyResult = PatchProxy.applyTwoRefs(cb, modelName, null, VideoFeatureTask.class, "1");
        if (applyResult != PatchProxyResult.class) {
            return (VideoFeatureTask) applyResult;
        }
        VideoFeatureTask instance = new VideoFeatureTask(cb, modelName);
        // A zero handle means native init failed and no executor was created; such an instance, or
        // one without a callback, is never returned.
        if (instance.handle == 0 || instance.cb == null) {
            return null;
        }
        return instance;
    }

    public VideoFeatureTask(VideoFeatureCallback cb, String modelName) {
        if (PatchProxy.applyVoidTwoRefs(cb, modelName, this, VideoFeatureTask.class, "3")) {
            return;
        }
        stopLock = new Object();
        this.cb = cb;
        handle = init(modelName);
        if (handle != 0) {
            // One worker and a queue of 5: with one frame running and 5 waiting, a seventh submit
            // is rejected by the default policy, caught below, and enquequeYuv returns false.
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(5));
        }
    }

    public boolean enquequeYuv(ByteBuffer buffer, int width, int height, long ptsMs, String nodeName) {
        if (PatchProxy.isSupport(VideoFeatureTask.class)) {
            Object result = PatchProxy.apply(new Object[]{buffer, width, height, ptsMs, nodeName}, this, VideoFeatureTask.class, "4");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
        }
        if (null == buffer) {
            LogUtil.e("kve::VideoFeatureTask", "The byte buffer is empty");
            return false;
        }
        // Only direct buffers are accepted; the job keeps the caller's buffer, not a copy, so
        // inference reads whatever the buffer holds when the worker reaches it.
        if (!buffer.isDirect()) {
            LogUtil.e("kve::VideoFeatureTask", "The byte buffer is not direct");
            return false;
        }
        // This check also keeps the method from using the executor, which is null whenever the
        // handle is zero.
        if (0 == handle) {
            LogUtil.e("kve::VideoFeatureTask", "Task context is not valid, maybe the instance has been terminated.");
            return false;
        }
        if (null == cb) {
            LogUtil.e("kve::VideoFeatureTask", "Task callback is not valid, won't process.");
            return false;
        }
        // Stopped tasks refuse work here before the executor is touched.
        synchronized (stopLock) {
            if (stopFlag) {
                return false;
            }
        }
        try {
            executor.submit(() -> {
                LogUtil.i("kve::VideoFeatureTask", String.format(Locale.getDefault(), "enquequeYuv executed for node: %s, ptsMs: %d", nodeName, ptsMs));
                synchronized (stopLock) {
                    // Rechecked at run time because terminate may have run while this job waited
                    // in the queue.
                    if (stopFlag) {
                        LogUtil.w("kve::VideoFeatureTask", String.format(Locale.getDefault(), "VideoFeatureTask is stopped, can't submit task at node: %s, ptsMs: %d", nodeName, ptsMs));
                        return;
                    }
                    long startMs = System.currentTimeMillis();
                    VideoFeatureResult result = runInference(handle, buffer, width, height, ptsMs, nodeName);
                    long endMs = System.currentTimeMillis();
                    LogUtil.i("kve::VideoFeatureTask", String.format(Locale.getDefault(), "runInference for node: %s, ptsMs: %d, width: %d, height: %d costs %d ms",
                            nodeName, ptsMs, width, height, endMs - startMs
                    ));
                    // The callback runs on the worker thread while stopLock is still held, so a
                    // terminate from another thread waits until it returns.
                    cb.notice(ptsMs, nodeName, result);
                }
            });
            // true only means the frame was queued; its result arrives later through cb.notice.
            return true;
        } catch (Throwable t) {
            LogUtil.e("kve::VideoFeatureTask", String.format(Locale.getDefault(), "exception: %s, node: %s, ptsMs: %d", t, nodeName, ptsMs));
            return false;
        }
    }

    public final native long init(String modelName);

    public final native VideoFeatureResult runInference(long handle, ByteBuffer buffer, int width, int height, long ptsMs, String nodeName);

    public final native void release_native(long handle);
}
