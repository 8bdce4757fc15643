/*
 * Measures how long a player takes from prepare to its first rendered frame and how long seeks
 * take. Each measurement is reported as an info-extra event with code 20000, prefixed by tag.
 * setPlayer must run first, since it supplies the weak player, tag and handler that the other
 * methods use. A burst of seeks is timed from its first startSeek, and the report waits until 3 s
 * pass with no further seek. startSeek, onSeekComplete, the delayed task and onSeekDuration all
 * lock this object.
 */
package com.kwai.video.player;

import android.os.Handler;
import android.os.Looper;

import com.kwai.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class InfoCollector {
    /**
     * Weak, so the collector does not keep the player alive; once it is cleared, reports are
     * silently dropped.
     */
    public WeakReference<AbstractMediaPlayer> mWeakMediaPlayer;
    public Handler mProgressHandler;
    public String tag;
    /**
     * An mStartSeek of 0 means no seek burst is open.
     */
    public long mStartSeek, mSeekDuration, mStartPrepare;

    public Runnable lastRunnable;

    public InfoCollector() {
        if (PatchProxy.applyVoid(this, InfoCollector.class, "1")) {
            return;
        }
        mStartSeek = 0;
        mSeekDuration = 0;
        mStartPrepare = 0;
    }

    synchronized public void onSeekComplete() {
        if (PatchProxy.applyVoid(this, InfoCollector.class, "5")) {
            return;
        }
        // Counts from the first seek of the burst: seeks at t=1000 and t=2000 that complete at
        // t=2500 give 1500.
        mSeekDuration = System.currentTimeMillis() - mStartSeek;
    }

    public void prepare() {
        if (PatchProxy.applyVoid(this, InfoCollector.class, "3")) {
            return;
        }
        mStartPrepare = System.currentTimeMillis();
    }

    public void onFirstVideoRender() {
        if (PatchProxy.applyVoid(this, InfoCollector.class, "4")) {
            return;
        }
        AbstractMediaPlayer mp = mWeakMediaPlayer.get();
        if (mp != null) {
            // If prepare was never called, mStartPrepare is 0 and this value is the full
            // wall-clock time.
            long durationPrepare = System.currentTimeMillis() - mStartPrepare;
            onFirstFrame(durationPrepare);
        }
    }

    synchronized public void startSeek() {
        if (PatchProxy.applyVoid(this, InfoCollector.class, "2")) {
            return;
        }
        if (mStartSeek == 0) {
            mStartSeek = System.currentTimeMillis();
        }
        // Cancelling the pending task leaves only one report, 3 s after the last seek: seeks at 0
        // s and 1 s report at 4 s.
        if (lastRunnable != null) {
            mProgressHandler.removeCallbacks(lastRunnable);
        }
        lastRunnable = new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                synchronized (InfoCollector.this) {
                    // A task that was already dequeued but superseded before it got the lock sees
                    // it is no longer the latest and stays silent.
                    if (lastRunnable != this) {
                        return;
                    }
                    onSeekDuration(mSeekDuration);
                }
            }
        };
        mProgressHandler.postDelayed(lastRunnable, 3000);
    }

    public final void onFirstFrame(long more) {
        if (PatchProxy.applyVoidLong(InfoCollector.class, "8", this, more)) {
            return;
        }
        OnInfoExtra info = new OnInfoExtra();
        info.other = tag + ": First Frame: " + more;
        AbstractMediaPlayer mp = mWeakMediaPlayer.get();
        if (mp != null)
            mp.notifyOnInfoExtra(20000, info);
    }

    synchronized public void onSeekDuration(long more) {
        if (PatchProxy.applyVoidLong(InfoCollector.class, "7", this, more)) {
            return;
        }
        // Closes the burst so the next startSeek records a new start; mSeekDuration is kept until
        // the next completion overwrites it.
        mStartSeek = 0;
        OnInfoExtra info = new OnInfoExtra();
        info.other = tag + ": Seek Cost: " + more;
        AbstractMediaPlayer mp = mWeakMediaPlayer.get();
        if (mp != null)
            mp.notifyOnInfoExtra(20000, info);
    }

    public void setPlayer(WeakReference<AbstractMediaPlayer> p, String t, Looper looper) {
        if (PatchProxy.applyVoidThreeRefs(p, t, looper, this, InfoCollector.class, "6")) {
            return;
        }
        mWeakMediaPlayer = p;
        tag = t;
        // The delayed seek report runs on this looper's thread.
        mProgressHandler = new Handler(looper);
    }
}
