/*
 * Takes a snapshot of a view tree into a bitmap and reports it through callbacks. run calls
 * captureView, which checks the root's size, takes a bitmap from a shared pool or allocates one,
 * and posts the drawing to the main thread. There the root draws itself, then each visible
 * TextureView, and each SurfaceView when drawSurfaceViews is set, is copied into its own bitmap
 * and drawn on top. The result is scaled when a differing target size is given, then handed to
 * finishListener and callback. Pooled bitmaps live in one companion-held weak set guarded by LOCK,
 * shared by every task.
 */
package com.kwai.sdk.wsd

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import app.player.callback.Logger2
import app.player.callback.PageListener
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The root is held weakly, so a task that outlives its view ends quietly: captureView and the
 * posted draw both return without any callback when the reference is cleared.
 */
internal class ViewShotTask(
    val rootViewReference: WeakReference<View>,
    val logger: Logger2?,
    val drawSurfaceViews: Boolean,
    val callback: ShotCallback?,
    val targetWidth: Int?,
    val targetHeight: Int?,
    val finishListener: PageListener?
) : Runnable {

    companion object {
        /**
         * Shared by all tasks, so a bitmap released by one capture can be reused by another of the
         * same size.
         */
        private val POOL = BitmapPool()
        private val LOCK = Object()
        /**
         * Backed by a WeakHashMap, so a released bitmap that nobody obtains again can still be
         * garbage collected; every access goes through LOCK.
         */
        private val WEAK_BITMAPS = Collections.newSetFromMap(WeakHashMap<Bitmap, Boolean>())
    }

    private class BitmapPool {
        /**
         * Returns a bitmap to the shared set for later reuse by obtain or by captureView.
         */
        fun release(bitmap: Bitmap) {
            synchronized(LOCK) { WEAK_BITMAPS.add(bitmap) }
        }

        /**
         * Gives back the first pooled bitmap whose size matches exactly, cleared to transparent,
         * and removes it from the set. Removing during forEach is followed at once by return, so
         * the iteration never continues after the change.
         */
        fun obtain(w: Int, h: Int): Bitmap {
            synchronized(LOCK) {
                WEAK_BITMAPS.forEach { _bitmap ->
                    if (_bitmap.width == w && _bitmap.height == h) {
                        WEAK_BITMAPS.remove(_bitmap)
                        _bitmap.eraseColor(Color.TRANSPARENT)
                        return _bitmap
                    }
                }
            }
            // No size match, or an empty pool, means a fresh allocation.
            return Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        }
    }

    enum class ShotResultMsg(val result: String) {
        VIEW_SIZE_ERROR("viewSizeError"),
        ROOT_VIEW_DRAW_EXCEPTION("rootDrawCatchError"),
        SHOT_SUCCESS("shotSuccess")
    }

    interface ShotCallback {
        fun onResult(bitmap: Bitmap?, msg: String)
    }

    /**
     * Stays -1 until run starts, is -2 while capturing, and holds the elapsed milliseconds once a
     * capture succeeds.
     */
    var costMillis = -1L

    override fun run() {
        costMillis = -2
        // Covers the work before the main-thread post; the posted root draw catches its own
        // failure the same way.
        try {
            captureView(rootViewReference, finishListener)
        } catch (e: Throwable) {
            logger?.logInfo("ViewShotTask captureView: something wrong when capturing: $e")
            callback?.onResult(null, ShotResultMsg.ROOT_VIEW_DRAW_EXCEPTION.result)
        }
    }

    /**
     * Returns only the leaves of the tree, depth first. A ViewGroup itself is never in the list,
     * and an empty ViewGroup adds nothing.
     */
    fun collectChildViews(view: View): List<View> {
        if (view !is ViewGroup) {
            return listOf(view)
        }
        return buildList {
            for (i in 0 until view.childCount) {
                this.addAll(collectChildViews(view.getChildAt(i)))
            }
        }
    }

    fun captureView(rootViewRef: WeakReference<View>, finishListener: PageListener?) {
        // A cleared reference ends the capture without any callback.
        val rootView = rootViewRef.get() ?: return
        val w = rootView.width
        val h = rootView.height
        // A view that has not been laid out has zero size and cannot back a bitmap, so it is
        // reported as a size error.
        if (w <= 0 || h <= 0) {
            logger?.logInfo("ViewShotTask captureView: Impossible to snapshot the view for its size: w=$w, h=$h")
            callback?.onResult(null, ShotResultMsg.VIEW_SIZE_ERROR.result)
            return
        }
        val timestamp = System.currentTimeMillis()
        // Same reuse as BitmapPool.obtain, done inline: a pooled bitmap of exactly w by h,
        // cleared, or else a new RGB_565 one.
        val targetBitmap = synchronized(LOCK) {
            WEAK_BITMAPS.forEach {
                if (it.width == w && it.height == h) {
                    WEAK_BITMAPS.remove(it)
                    it.eraseColor(Color.TRANSPARENT)
                    return@synchronized it
                }
            }
            null
        } ?: Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
        // The posted block takes a new weak reference, so a queued draw does not keep the view
        // alive.
        val rootViewW = WeakReference(rootView)
        val handler = Handler(Looper.getMainLooper())
        // View drawing must happen on the main thread. The timestamp taken above therefore
        // includes the time spent waiting in the queue.
        handler.post {
            val rootView1 = rootViewW.get() ?: return@post
            val canvas = Canvas(targetBitmap)
            try {
                rootView1.draw(canvas)
            } catch (e: Throwable) {
                logger?.logInfo("ViewShotTask captureView: something wrong when capturing: $e")
                callback?.onResult(null, ShotResultMsg.ROOT_VIEW_DRAW_EXCEPTION.result)
                return@post
            }

            // Leaves are gathered again after the root draw because TextureView and SurfaceView
            // content is not captured by View.draw.
            val totalV = collectChildViews(rootView1)
            totalV.forEach {
                when (it) {
                    is TextureView -> {
                        if (it.visibility != View.VISIBLE) return@forEach

                        // The original opacity is put back after the copy on both the success path
                        // and the null-bitmap path.
                        val oldOpaque = it.isOpaque
                        it.isOpaque = false
                        val bitmap: Bitmap? = try {
                            // The pooled bitmap is sized to the TextureView, not the root.
                            it.getBitmap(POOL.obtain(it.width, it.height))
                        } catch (exception: Throwable) {
                            logger?.logInfo("ViewShotTask processTextureView: failed for ${exception.localizedMessage}")
                            null
                        }
                        if (bitmap == null) {
                            it.isOpaque = oldOpaque
                            return@forEach
                        }
                        try {
                            // computeViewMatrix calls canvas.save once per level and never
                            // restores. restoreToCount(state) undoes all of those levels together
                            // with this save.
                            val state = canvas.save()
                            rootViewReference.get()?.run {
                                val matrix = computeViewMatrix(canvas, this, it)
                            }
                            // Drawn at the origin of the canvas as transformed by
                            // computeViewMatrix, which is the view's own position.
                            canvas.drawBitmap(bitmap, 0f, 0f, paint)
                            canvas.restoreToCount(state)
                            POOL.release(bitmap)
                            it.isOpaque = oldOpaque
                        } catch (exception: Throwable) {
                            logger?.logInfo("TAG processTextureView: failed for ${exception.localizedMessage}")
                        }
                    }
                    is SurfaceView -> {
                        if (drawSurfaceViews) {
                            drawSurfaceView(it, canvas, paint)
                        }
                    }
                    else -> {}
                }
            }
            // Scaling happens only when both target sizes are given and at least one differs. For
            // example, root 1080x1920 and target 540x960 give a scaled copy, and the unscaled
            // bitmap returns to the pool.
            val bitmap = if (targetWidth != null && targetHeight != null && (targetWidth != w || targetHeight != h)) {
                val bi = Bitmap.createScaledBitmap(targetBitmap, targetWidth, targetHeight, true)
                POOL.release(targetBitmap)
                bi
            } else {
                targetBitmap
            }
            costMillis = System.currentTimeMillis() - timestamp
            finishListener?.onLoadFinish(true, ShotResultMsg.SHOT_SUCCESS.result, costMillis.toDouble())
            callback?.onResult(bitmap, ShotResultMsg.SHOT_SUCCESS.result)
            // The delivered bitmap goes back to the pool as soon as onResult returns.
            POOL.release(bitmap)
        }
    }

    fun drawSurfaceView(c: SurfaceView, b: Canvas, e: Paint) {
        // Before API 24 there is no PixelCopy, so the SurfaceView's drawing cache is used, drawn
        // at the canvas origin without offsets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val drawingCache = c.drawingCache
            if (drawingCache != null) {
                b.drawBitmap(drawingCache, 0f, 0f, e)
            }
        } else {
            // Counted down by the copy listener. The main thread waits on it, so the SurfaceView
            // layer is drawn before the next leaf is processed.
            val latch = CountDownLatch(1)
            val bitmap = POOL.obtain(c.width, c.height)
            // The copy reports on its own thread, since this main thread waits on the latch below.
            val copyThread = HandlerThread("ViewShotTask").apply { start() }
            try {
                PixelCopy.request(
                    c,
                    bitmap,
                    object : PixelCopy.OnPixelCopyFinishedListener {
                        override fun onPixelCopyFinished(copyResult: Int) {
                            val state = b.save()
                            rootViewReference.get()?.run {
                                val matrix = computeViewMatrix(b, this, c)
                            }
                            b.drawBitmap(bitmap, 0f, 0f, e)
                            b.restoreToCount(state)
                            POOL.release(bitmap)
                            latch.countDown()
                        }
                    }, Handler(copyThread.looper)
                )
                // The main thread blocks for at most 5 seconds. If the copy does not report in
                // time, capture carries on without this layer.
                latch.await(5, TimeUnit.SECONDS)
            } catch (exception: Throwable) {
                logger?.logInfo("TAG processSurfaceView: failed for ${exception.localizedMessage}")

            }
            // Quit on both the normal and the exception path, so every call ends its own thread.
            copyThread.quit()
        }
    }

    // Applies the offsets and transforms of the views from below root down to target onto the canvas
    fun computeViewMatrix(
        canvas: Canvas,
        root: View,
        target: View
    ): Matrix {
        // Every postTranslate, postRotate and postScale mirrors a canvas call, so the matrix
        // records the same chain of transforms that is applied to the canvas.
        val matrix = Matrix()
        val list = LinkedList<View>()
        var temp = target
        // Walks up from target, collecting each view until its parent is root. Root itself is
        // never added. For root > A > target, the list is [target, A].
        while (temp.parent != null) {
            list.add(temp)
            temp = temp.parent as View
            if (temp == root) {
                break
            }
        }
        // Reversed to go outermost first, giving [A, target], so each translation is applied
        // inside its parent's coordinates.
        list.reverse()
        list.forEachIndexed { _, view ->
            canvas.save()
            // A view's left and top already include its parent's padding: a parent at left 10
            // with padding 4 and a target at left 14 give 10 then 14, 24 in all.
            val x = view.left + view.translationX
            val y = view.top + view.translationY
            canvas.translate(x, y)
            canvas.rotate(view.rotation, view.pivotX, view.pivotY)
            canvas.scale(view.scaleX, view.scaleY)
            matrix.postTranslate(x, y)
            matrix.postRotate(view.rotation, view.pivotX, view.pivotY)
            matrix.postScale(view.scaleX, view.scaleY)
        }
        return matrix
    }
}
