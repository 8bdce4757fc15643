/*
 * Runs a media browser service that owns a MediaSessionCompat receiving media-button presses and
 * republishing each key event on RxBus as a MediaButtonEvent. onCreate builds the session inside
 * initTask and either runs it at once or hands it to AsyncInitExecutor, as MediaButtonInitSwitch
 * decides. onUnbind asks for that queued task to be cancelled, and onDestroy releases whatever
 * session exists. Browsing is not offered: onGetRoot returns null and onLoadChildren sends
 * nothing.
 */
package com.kwai.component.photo.detail.core.media;

import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.kwai.framework.init.AsyncInitExecutor;
import com.kwai.logger.KwaiLog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.rx.RxBus;

import initswitch.MediaButtonInitSwitch;

import inittask.CancelTaskRunnable;

import java.util.List;

import mediabutton.MediaButtonEvent;

import app.feed.log.AnalyticsReporter;

public class MediaButtonService extends MediaBrowserServiceCompat {

    /**
     * Set by initTask, possibly on an executor thread; stays null if the constructor threw or the
     * task never ran, so every later use must check it.
     */
    public MediaSessionCompat mediaSession;

    /**
     * Kept as a field so onUnbind can pass the very same Runnable to cancellation.
     */
    public Runnable initTask;

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, MediaButtonService.class, "1")) {
            return;
        }
        super.onCreate();

        // The session's media-button receiver component, MediaButtonReceiver in this package; the
        // package name also serves as the session tag.
        final ComponentName componentName = new ComponentName(
                getPackageName(), MediaButtonReceiver.class.getName());
        initTask = new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                try {
                    // A NullPointerException here is logged and reported, and the task returns
                    // early, leaving mediaSession null and skipping all further setup.
                    mediaSession = new MediaSessionCompat(MediaButtonService.this, getPackageName(), componentName, null);
                } catch (NullPointerException e) {
                    KwaiLog.error("MediaButtonService", "MediaButtonService", e.toString());
                    AnalyticsReporter.reportError("MediaButtonService", e.toString());
                    return;
                }
                KwaiLog.info("MediaButtonService", "MediaButtonService", "mSession created");
                PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
                // Advertises only play, pause and play/pause, and reports a playing state at
                // position 0 with speed 1.
                stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE);
                stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, 0, 1);
                PlaybackStateCompat state = stateBuilder.build();
                mediaSession.setPlaybackState(state);
                // The flags request media-button and transport-control callbacks; playback volume
                // is tied to the music stream.
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
                mediaSession.setPlaybackToLocal(AudioManager.STREAM_MUSIC);

                KwaiLog.info("MediaButtonService", "MediaButtonService", "mSession set callback");
                // Callbacks are delivered through a Handler on the main looper, so RxBus posts
                // happen on the main thread even when initTask ran elsewhere.
                mediaSession.setCallback(new MediaSessionCompat.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                        Object apply = PatchProxy.applyOneRefs(mediaButtonEvent, this, getClass(), "1");
                        if (apply != PatchProxyResult.class) {
                            return ((Boolean)apply).booleanValue();
                        }
                        // Any intent carrying a KeyEvent extra is consumed and posted, whatever
                        // its key code or action; only intents without one fall back to the
                        // default handling.
                        KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                        if (keyEvent != null) {
                            RxBus.INSTANCE.post(new MediaButtonEvent(keyEvent));
                            return true;
                        }
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                }, new Handler(getMainLooper()));

                // A SecurityException from setActive is logged and reported; mediaSession stays
                // assigned but inactive.
                try {
                    KwaiLog.info("MediaButtonService", "MediaButtonService", "mSession set active");
                    mediaSession.setActive(true);
                } catch (SecurityException e) {
                    KwaiLog.error("MediaButtonService", "MediaButtonService", e.toString());
                    AnalyticsReporter.reportError("MediaButtonService", e.toString());
                }
            }
        };
        // In the async case onCreate returns before the session exists, so mediaSession can still
        // be null when later callbacks run.
        if (MediaButtonInitSwitch.isAsyncInitEnabled()) {
            KwaiLog.info("MediaButtonService", "MediaButtonService", "onCreate() async init");
            AsyncInitExecutor.submit(initTask, "MediaButtonService");
        } else {
            KwaiLog.info("MediaButtonService", "MediaButtonService", "onCreate() sync init");
            initTask.run();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Object apply = PatchProxy.applyOneRefs(intent, this, MediaButtonService.class, "2");
        if (apply != PatchProxyResult.class) {
            return (IBinder)apply;
        }
        // Each bind gets a new LocalBinder, which declares no methods; super.onBind is not called.
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Object apply = PatchProxy.applyOneRefs(intent, this, MediaButtonService.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Boolean)apply).booleanValue();
        }
        // Only the async path can leave initTask queued. Cancellation is posted to
        // AsyncInitExecutor.handler as a CancelTaskRunnable wrapping that Runnable, unless
        // PatchProxy handles it first.
        if (MediaButtonInitSwitch.isAsyncInitEnabled()) {
            Runnable initTask = this.initTask;
            List<Runnable> pendingTasks = AsyncInitExecutor.pendingTasks;
            if (!PatchProxy.applyVoidOneRefs(initTask, null, AsyncInitExecutor.class, "9")) {
                AsyncInitExecutor.handler.post(new CancelTaskRunnable(initTask));
            }
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, MediaButtonService.class, "4")) {
            return;
        }
        super.onDestroy();
        // the MediaSession may be null if failed to create the MediaSession.
        if (mediaSession != null) {
            try {
                // Any exception thrown by release() is printed and swallowed, so onDestroy still
                // completes.
                mediaSession.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(@androidx.annotation.NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        // A null root refuses every browser client connection.
        return null;
    }

    /**
     * Sends no result; with onGetRoot always returning null, no client reaches this.
     */
    @Override
    public void onLoadChildren(@androidx.annotation.NonNull String parentId, @androidx.annotation.NonNull MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
    }

    /**
     * Empty binder type handed out by onBind; it gives callers no access to the service.
     */
    public class LocalBinder extends Binder {

    }
}
