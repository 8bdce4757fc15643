/*
 * Plays a raw sound resource through a one-stream SoundPool, repeating it the requested number of
 * times. A MediaPlayer is prepared only to read the clip's length. After that length times the
 * play count, the main thread unloads the sample and runs the caller's callback. Loads are
 * serialized because the shared pool takes a single load-complete listener.
 */
package app.push.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.kwai.android.common.coroutines.PushScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object PushBells {
    private val soundPool = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        SoundPool(1, 5, 100)
    } else {
        val attributes = AudioAttributes.Builder().setUsage(5).setContentType(2).build()
        SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(1).build()
    }

    /**
     * Guards listener registration, load and await together, so a concurrent load cannot replace
     * the listener before this one's completion arrives.
     */
    private val loadLock = Mutex()

    suspend fun playOneShot(context: Context, resId: Int, playTimes: Int, finishCallback: () -> Unit) {
        var duration = TimeUnit.SECONDS.toMillis(5L)
        var sampleId = 0
        try {
            val pool = soundPool
            val loadedId = loadLock.withLock {
                val soundId = CompletableDeferred<Int>()
                pool.setOnLoadCompleteListener(SoundLoadListener(soundId))
                sampleId = pool.load(context, resId, 1)
                soundId.await()
            }
            // Zero or negative counts play once.
            val times = if (playTimes < 1) 1 else playTimes
            val durMs = getDuration(context, resId)
            // A 1200 ms clip played 3 times waits 3600 ms, while a non-positive length falls back
            // to 5000 ms per play.
            duration = durMs.toLong().let { if (it <= 0) TimeUnit.SECONDS.toMillis(5L) else it } * times
            // The loop argument counts extra repeats, so times minus one gives times plays in
            // total.
            pool.play(loadedId, 1.0f, 1.0f, 1, times - 1, 1.0f)
        } catch (e: Throwable) {
            // the callback is still posted, after the last known delay
        }
        // This is reached on failure too, with sampleId still 0 if loading never ran.
        Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable {
            soundPool.unload(sampleId)
            finishCallback()
        }, duration)
    }

    private suspend fun getDuration(context: Context, resId: Int): Int {
        // The prepare happens in PushScope, and the finally releases the player even when setup
        // throws.
        return PushScope.async {
            val uri = Uri.parse("android.resource://${context.packageName}/${resId}")
            val mp = MediaPlayer()
            try {
                mp.setDataSource(context, uri)
                mp.setAudioStreamType(3)
                mp.prepare()
                val dur = mp.duration
                dur
            } finally {
                mp.release()
            }
        }.await()
    }

    fun playOneShotNoSuspend(context: Context, resId: Int, playTimes: Int = 1, finishCallback: () -> Unit = {}) {
        PushScope.launch { playOneShot(context, resId, playTimes, finishCallback) }
    }

    class SoundLoadListener(private val deferred: CompletableDeferred<Int>) : SoundPool.OnLoadCompleteListener {
        override fun onLoadComplete(pool: SoundPool?, sampleId: Int, status: Int) {
            // Completes with the sample id whatever the status value is.
            deferred.complete(sampleId)
        }
    }

    class CallbackRunnable(private val callback: () -> Unit) : Runnable {
        override fun run() {
            this.callback()
        }
    }
}
