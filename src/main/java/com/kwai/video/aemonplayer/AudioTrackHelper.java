/*
 * Wraps an Android AudioTrack for a native player: it creates or reuses a track, passes PCM writes
 * and transport calls through, and reports latency and timestamp estimates back to native code
 * through two native methods keyed by a native pointer. There are two open paths. openDevice() may
 * take a track from AudioTrackPool and uses updateLatencyV2. openDevice(int, int, boolean,
 * boolean) always builds a new track, may resize its buffer, and uses the reflective
 * updateLatency. Both paths register a half-second periodic position listener and, on some
 * configurations, a routing listener, optionally delivered on one shared callback thread; the
 * callbacks and release() all synchronize on lock.
 */
package com.kwai.video.aemonplayer;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.Keep;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class AudioTrackHelper {
    /**
     * Returned by GetTag() for every instance log message; it is static and mutable, so changing
     * it affects all helpers.
     */
    public static String mTag = "AudioTrackHelper";
    public AudioTrack mAudioTrack;

    public int mStreamType;
    public int mSampleRateInHz;
    public int mChannelConfig;
    public int mAudioFormat;
    public int mInitBufferSizeInBytes;
    public int mMode;
    /**
     * Opaque handle that is passed unchanged as the first argument of both native update methods.
     */
    public long mNativeAudioTrackPointer;
    /**
     * Set only by the four-argument openDevice from the platform minimum buffer size; it is the
     * growth step in updateUnderrun and part of the fallback latency in updateLatency.
     */
    public int mMinBufferSizeInFrames;
    /**
     * Frame count that both latency methods convert into buffer latency; each openDevice variant
     * derives it differently.
     */
    public int mBufferSizeInFrames;
    /**
     * Upper bound for underrun-driven growth and the reference for extraLatencyUs; it is assigned
     * only in the four-argument openDevice.
     */
    public int mBufferCapacityInFrames;
    /**
     * Resolved once by reflection in the four-argument openDevice; when it is null, updateLatency
     * falls back to a pure buffer-size estimate.
     */
    public Method getLatencyMethod;

    //audiotrack 扩展
    public int mPerformanceMode = 0;
    public int mBufferSizeMode = 0; /* buffer size调整,初始0不变 1 2倍 2 1倍 3 0.5 */
    public boolean mDisableUpdateTimestamp = false; /* 是否监听更新时间戳 */
    public boolean mEnableSharedHandlerThread = false; /* 是否使用共享线程 */
    public int mMinBufferSizeInBytes = 0;
    public boolean mDisableUpdateLatencyAtOpen = false; /* 是否在open的时候更新latency */
    public boolean mEnableUpdateLatencyAtListener = false; /* 是否在audiodevicecallback发生时更新latency */
    public boolean mEnableReuseAudioTrack = false; /* 回收 audiotrack */
    /**
     * Serializes the listener callbacks with release() and getAudioSessionId(), so a callback
     * never runs against a track that is being torn down.
     */
    public Object lock = new Object();

    /**
     * Keys accepted by setOptionInt; each one maps to one field below, and unknown keys are
     * ignored.
     */
    public static final int AUDIOTRACK_OPTION_PERFORMANCE_MODE = 0;
    public static final int AUDIOTRACK_OPTION_BUFFER_SIZE_MODE = 1;
    public static final int AUDIOTRACK_OPTION_DISABLE_UPDATE_TIMESTAMP = 2;
    public static final int AUDIOTRACK_OPTION_ENABLE_SHARED_HANDLER_THREAD = 3;
    public static final int AUDIOTRACK_OPTION_MIN_BUFFER_SIZE_IN_BYTES = 4;
    public static final int AUDIOTRACK_OPTION_DISABLE_UPDATE_LATENCY_AT_OPEN = 5;
    public static final int AUDIOTRACK_OPTION_ENABLE_UPDATE_LATENCY_AT_LISTENER = 6;
    public static final int AUDIOTRACK_OPTION_ENABLE_REUSE_AUDIO_TRACK = 7;

    /**
     * Kept so release() can unregister it; it is non-null only after a routing listener was
     * registered on API 24 or later.
     */
    public AudioRouting.OnRoutingChangedListener mRoutingChangedListener;
    /**
     * Device routed at open time (API 23 and later). lastAudioDeviceInfo is what the routing
     * callback compares against, so that a repeated notification for the same device is skipped.
     */
    public AudioDeviceInfo initAudioDeviceInfo = null;
    public AudioDeviceInfo lastAudioDeviceInfo = null;
    /**
     * Last total latency that updateLatencyV2 sent to native; an identical reading is not sent
     * again.
     */
    public int mLastUpdatedLatencyUs = 0;
    /**
     * Monotonic microseconds from System.nanoTime. Both latency methods read and write it, so they
     * share one 1.5 s throttle window.
     */
    public long lastLatencySampleTimeUs;
    /**
     * Start of the 3 s throttle window that updateUnderrun uses.
     */
    public long lastUpdateUnderrunTimeUs;

    public AudioTimestampV19 audioTimestamp;
    /**
     * Last timestamp state pushed to native; -1 for position and time means no advancing timestamp
     * has been reported yet.
     */
    public boolean hasAdvancingTimestamp = false;
    public long timestampPositionInFrames = -1;
    public long timestampSystemTimeUs = -1;

    /**
     * Cached values that updateLatency compares against to decide whether the native side needs a
     * new report.
     */
    public int rawLatencyUs = 0;
    public int bufferLatencyUs = 0;
    public int deviceLatencyUs = 0;
    /**
     * Last underrun count seen from the platform; buffer growth triggers only when the platform
     * count rises above it.
     */
    public int underrunCount = 0;

    /**
     * Cleared permanently once the buffer reaches capacity, which turns updateUnderrun into a
     * no-op for the rest of this helper's life.
     */
    public boolean needUpdateUnderrun = true;
    /**
     * Set only when release() hands the track back to the pool. The pooled track is still
     * STATE_INITIALIZED, so this flag is what makes late callbacks treat it as invalid.
     */
    public boolean isReleased = false;

    /**
     * Multiplies in long before dividing, so large frame counts do not overflow int. Example: 3528
     * frames at 44100 Hz gives 3528 * 1000000 / 44100 = 80000 µs. A zero sample rate throws
     * ArithmeticException.
     */
    public final int frameCntToDurationUs(int frameCnt) {
        return (int)(frameCnt * 1000000L / mSampleRateInHz);
    }

    /**
     * All four latency arguments are in microseconds; the return value is ignored at every call
     * site here.
     */
    public final native int _native_updateLatency(long ptr, int rawLatencyUs, int bufferLatencyUs, int extraLatencyUs, int deviceLatencyUs);
    /**
     * configured tells native whether an advancing timestamp exists; the position is in frames and
     * the time is in system microseconds.
     */
    public final native int _native_updateTimestampPosition(long ptr, boolean configured, long framePosition, long frameTimeUs);

    public final int getFrameSizeInBytes() {
        // Example: 16-bit stereo gives 2 * 2 = 4 bytes per frame. Any encoding other than 16-bit
        // counts as 1 byte, and any mask other than stereo counts as 1 channel.
        return (mAudioFormat == AudioFormat.ENCODING_PCM_16BIT ? 2 : 1) * (mChannelConfig == AudioFormat.CHANNEL_OUT_STEREO ? 2 : 1);
    }

    public boolean isAudioTrackValid(AudioTrack audioTrack) {
        // Checking isReleased as well as the platform state is what rejects a track that was
        // returned to the pool but is still initialized.
        return audioTrack != null && !isReleased && audioTrack.getState() == AudioTrack.STATE_INITIALIZED;
    }

    /**
     * Only records the parameters; no AudioTrack exists until one of the openDevice methods runs.
     */
    public AudioTrackHelper(long nativeAudioTrackPointer, int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) {
        mNativeAudioTrackPointer = nativeAudioTrackPointer;

        mStreamType = streamType;
        mSampleRateInHz = sampleRateInHz;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;
        mInitBufferSizeInBytes = bufferSizeInBytes;
        mMode = mode;
    }

    /**
     * Returns -1 when the resulting track is not usable, 1 when it came from the pool, and 0 when
     * it was newly created. The requested buffer is the initial byte size, unchanged despite the
     * local variable's name.
     */
    public int openDevice() {
        int minBufferSizeInBytes = mInitBufferSizeInBytes;
        boolean reuse = false;
        if (mEnableReuseAudioTrack) {
            AtomicBoolean isReused = new AtomicBoolean(false);
            mAudioTrack = AudioTrackPool.getAudioTrack(mStreamType, mSampleRateInHz, mChannelConfig, mAudioFormat, minBufferSizeInBytes, mMode,
                isReused);
            reuse = isReused.get();
        } else {
            AudioTrackPool.clearAll();
            mAudioTrack = new AudioTrack(mStreamType, mSampleRateInHz, mChannelConfig, mAudioFormat, minBufferSizeInBytes, mMode);
        }
        
        AemonNativeLogger.i(GetTag(), "[" + mAudioTrack.getAudioSessionId() + "] reuse: " + (reuse ? 1 : 0) + " state:" + mAudioTrack.getState() + " playState:" + mAudioTrack.getPlayState());
        if (!isAudioTrackValid(mAudioTrack)) {
            return -1;
        }
        // Example: 7056 bytes at 4 bytes per frame gives 1764 frames. This path never sets
        // capacity or the minimum frame count.
        mBufferSizeInFrames = minBufferSizeInBytes / getFrameSizeInBytes();
        audioTimestamp = new AudioTimestampV19(mAudioTrack);
        // getRoutedDevice needs API 23. When it returns null, the open-time latency update is
        // skipped as well.
        initAudioDeviceInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? mAudioTrack.getRoutedDevice() : null;
        if (initAudioDeviceInfo != null) {
            lastAudioDeviceInfo = initAudioDeviceInfo;
            AemonNativeLogger.i(GetTag(), "initAudioDeviceInfo[" + initAudioDeviceInfo.getId() + "] Name:" + initAudioDeviceInfo.getProductName());

            // When this is disabled, play() performs the same update instead.
            if (!mDisableUpdateLatencyAtOpen) {
                updateLatencyV2(mAudioTrack);
            }
        }

        // A null handler leaves callback delivery to the platform's default looper choice.
        Handler handler = null;
        if (mEnableSharedHandlerThread) {
            handler = getSharedHandler();
        }
        // The period is half the sample rate in frames, so callbacks fire every 0.5 s of playback;
        // at 48000 Hz that is every 24000 frames.
        mAudioTrack.setPositionNotificationPeriod(mSampleRateInHz / 2);
        mAudioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack audioTrack) {   
            }

            @Override
            public void onPeriodicNotification(AudioTrack audioTrack) {
                synchronized (lock) {
                    if (!isAudioTrackValid(audioTrack)) {
                        AemonNativeLogger.w(GetTag(), "AudioTrack is not initialized or already released");
                        return;
                    }
                    // When the routing listener owns latency updates, the periodic callback
                    // refreshes only the timestamp. Otherwise updateLatencyV2 still runs at most
                    // once per 1.5 s.
                    if (!mEnableUpdateLatencyAtListener) {
                        updateLatencyV2(audioTrack);
                    }
                    updateTimestampPosition(audioTrack, true);
                }
            }
        }, handler);

        // AudioRouting listeners require API 24, so on older devices latency is refreshed only at
        // open, at play, or by the periodic callback.
        if (mEnableUpdateLatencyAtListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mRoutingChangedListener = new AudioRouting.OnRoutingChangedListener() {
                @Override
                public void onRoutingChanged(AudioRouting routing) {
                    synchronized (lock) {
                        if (!isAudioTrackValid(mAudioTrack)) {
                            AemonNativeLogger.w(GetTag(), "AudioTrack is not initialized or already released");
                            return;
                        }
                        AudioDeviceInfo currentAudioDeviceInfo = routing.getRoutedDevice();
                        // lastAudioDeviceInfo advances even when updateLatencyV2 returned early
                        // because of its throttle, so that device change may not produce a report.
                        if (currentAudioDeviceInfo != null && !currentAudioDeviceInfo.equals(lastAudioDeviceInfo)) {
                            updateLatencyV2(mAudioTrack);
                            lastAudioDeviceInfo = currentAudioDeviceInfo;
                            AemonNativeLogger.i(GetTag(), "onRoutingChanged AudioDeviceInfo[" + currentAudioDeviceInfo.getId() + "] Name:" + currentAudioDeviceInfo.getProductName());
                        }
                    }
                }
            };
            mAudioTrack.addOnRoutingChangedListener(mRoutingChangedListener, handler);
        }

        return reuse ? 1 : 0;
    }

    /**
     * Asks AudioTrackLatency for the total latency and sends it only when it is positive and
     * differs from the last value sent. Device latency is the total minus the buffer time.
     * Example: a total of 120000 µs with 1764 frames at 44100 Hz (40000 µs) gives 80000 µs. The
     * extra latency is always sent as 0.
     */
    public void updateLatencyV2(AudioTrack audioTrack) {
        if (!isAudioTrackValid(audioTrack)) {
            return;
        }
        long currentUs = System.nanoTime() / 1000;
        // Throttle: calls less than 1.5 s after the last sample return without querying anything.
        if (currentUs - lastLatencySampleTimeUs < 1500 * 1000) {
            return;
        } 
        int currentLatencyUs = AudioTrackLatency.getLatencyByApi(audioTrack);
        AemonNativeLogger.d(GetTag(), "updateLatencyV2:" + currentLatencyUs);
        if (currentLatencyUs > 0 && mLastUpdatedLatencyUs != currentLatencyUs) {
            mLastUpdatedLatencyUs = currentLatencyUs;
            int bufferLatencyUs = frameCntToDurationUs(mBufferSizeInFrames);
            int deviceLatencyUs = currentLatencyUs - bufferLatencyUs;
            int calculatedRawLatencyUs = currentLatencyUs;
            _native_updateLatency(mNativeAudioTrackPointer, calculatedRawLatencyUs, bufferLatencyUs, 0, deviceLatencyUs);
        }
        // The sample time advances even when nothing was sent, so a rejected or unchanged reading
        // still starts a new 1.5 s window.
        lastLatencySampleTimeUs = currentUs;
    }

    /**
     * Builds the latency from three sources: the current buffer size, the gap between that size
     * and capacity, and the platform's reflective getLatency in milliseconds.
     */
    public void updateLatency(AudioTrack audioTrack) {
        if (!isAudioTrackValid(audioTrack)) {
            return;
        }
        long currentUs = System.nanoTime() / 1000;
        if (currentUs - lastLatencySampleTimeUs < 1500 * 1000) {
            return;
        } 

        boolean needUpdate = false;
        int currentBufferSizeInFrames = mBufferSizeInFrames;
        // getBufferSizeInFrames needs API 24; older devices use the size cached at open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentBufferSizeInFrames = audioTrack.getBufferSizeInFrames();
        }

        int bufferLatencyUs = frameCntToDurationUs(currentBufferSizeInFrames);
        if (bufferLatencyUs != this.bufferLatencyUs) {
            this.bufferLatencyUs = bufferLatencyUs;
            needUpdate = true;
        }

        int extraLatencyUs = 0;
        // The gap between capacity and the buffer in use. Example: capacity 8192 and size 4096 at
        // 48000 Hz give 85333 µs, which is then subtracted from getLatency's figure.
        if (currentBufferSizeInFrames != mBufferCapacityInFrames) {
            extraLatencyUs = frameCntToDurationUs(mBufferCapacityInFrames - currentBufferSizeInFrames);
        }

        int currentLatencyMs = -1;
        if (getLatencyMethod != null) {
            try {
                // 反射 getLatency 会有耗时
                currentLatencyMs = (Integer) getLatencyMethod.invoke(audioTrack);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int rawLatencyUs = 0;
        if (currentLatencyMs < 0) {
            //  can't get getLatency or get getLatency failed, 
            //  get buffer size latency, minBufferSizeInBytes latency
            rawLatencyUs = bufferLatencyUs + frameCntToDurationUs(mMinBufferSizeInFrames);
        } else {
            // rawLatencyUs = device latency + estimate buffer latency
            rawLatencyUs = currentLatencyMs * 1000 - extraLatencyUs;
        }
        if (rawLatencyUs != this.rawLatencyUs) {
            this.rawLatencyUs = rawLatencyUs;   
            needUpdate = true;
        }

        // Example: getLatency 200 ms with no capacity gap and a 4096-frame buffer at 48000 Hz
        // (85333 µs) gives raw 200000 and device 114667 µs.
        int deviceLatencyUs = rawLatencyUs - bufferLatencyUs;
        if (deviceLatencyUs != this.deviceLatencyUs) {
            this.deviceLatencyUs = deviceLatencyUs;
            needUpdate = true;
        }

        // A native report is sent when raw, buffer or device latency changed; a change in the
        // extra latency alone does not trigger one.
        if (needUpdate) {
            _native_updateLatency(mNativeAudioTrackPointer, rawLatencyUs, bufferLatencyUs, extraLatencyUs, deviceLatencyUs);
        }

        lastLatencySampleTimeUs = currentUs;
    }

    /**
     * Enlarges the buffer after new underruns, by half the minimum buffer per check, capped at
     * capacity, at most once every 3 s. Example: with min 1764, current 3528 and capacity 7056,
     * the new size is min(3528 + 882, 7056) = 4410 frames.
     */
    public final void updateUnderrun(AudioTrack audioTrack) {
        if (!isAudioTrackValid(audioTrack)) {
            return;
        }
        if (!needUpdateUnderrun) {
            return;
        }
        long currentUs = System.nanoTime() / 1000;
        // getUnderrunCount and setBufferSizeInFrames need API 24, so older devices never grow the
        // buffer here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || currentUs - lastUpdateUnderrunTimeUs < 3000 * 1000) {
            return;
        }

        int currentBufferSizeInFrames = audioTrack.getBufferSizeInFrames();
        if (currentBufferSizeInFrames >= mBufferCapacityInFrames) {
            // buffer size 已经到最大值，后续不需要更新 underrun
            AemonNativeLogger.d(GetTag(), "Don't need update underrun, currentBufferSizeInFrames: " + currentBufferSizeInFrames
                    + " mBufferCapacityInFrames: " + mBufferCapacityInFrames);
            needUpdateUnderrun = false;
            return;
        }
        int currentUnderrunCount = audioTrack.getUnderrunCount();
        // The platform count only rises, so storing it means each underrun triggers at most one
        // growth step.
        if (currentUnderrunCount > underrunCount) {
            underrunCount = currentUnderrunCount;
            // buffer increase half of min buffer size
            int newBufferSizeInFrames = Math.min(currentBufferSizeInFrames + mMinBufferSizeInFrames / 2, mBufferCapacityInFrames);
            audioTrack.setBufferSizeInFrames(newBufferSizeInFrames);
            AemonNativeLogger.d(GetTag(), "has underrun " + currentUnderrunCount + " times, increase buffer size from " + currentBufferSizeInFrames + " to " + audioTrack.getBufferSizeInFrames());
        }
        // The window restarts after every check, whether or not growth happened.
        lastUpdateUnderrunTimeUs = currentUs;
    }

    /**
     * Optionally asks AudioTimestampV19 for a fresh timestamp, then pushes the advancing flag and
     * the position/time pair to native only when something changed. With needUpdateTimestamp
     * false, the helper reports only the tracker's current state without querying it.
     */
    public void updateTimestampPosition(AudioTrack audioTrack, boolean needUpdateTimestamp) {
        if (mDisableUpdateTimestamp || !isAudioTrackValid(audioTrack)) {
            return;
        }
        boolean needUpdate = false;
        long currentSystemTimeUs = System.nanoTime() / 1000;

        if (audioTimestamp != null) {
            if (needUpdateTimestamp) {
                audioTimestamp.maybeUpdateTimestamp(currentSystemTimeUs);
            }
            boolean hasCurrentAdvancingTimestamp = audioTimestamp.hasAdvancingTimestamp();
            if (hasAdvancingTimestamp != hasCurrentAdvancingTimestamp) {
                hasAdvancingTimestamp = hasCurrentAdvancingTimestamp;
                needUpdate = true;
            }
            if (hasCurrentAdvancingTimestamp) {
                long currentPosition = audioTimestamp.getTimestampPositionFrames();
                long currentSystemTime = audioTimestamp.getTimestampSystemTimeUs();
                // Both position and system time must differ from the cached pair; a reading where
                // only one of them changed is neither stored nor sent.
                if (timestampPositionInFrames != currentPosition && timestampSystemTimeUs != currentSystemTime) {
                    timestampPositionInFrames = currentPosition;
                    timestampSystemTimeUs = currentSystemTime;
                    needUpdate = true;
                }
            }
            if (needUpdate) {
                // The cached pair is sent, so a report that the timestamp stopped advancing
                // carries the last known position and time, or -1 if none was seen.
                _native_updateTimestampPosition(mNativeAudioTrackPointer, hasAdvancingTimestamp, timestampPositionInFrames, timestampSystemTimeUs);
            }
        }
    }

    /**
     * Static passthrough returning the platform minimum in bytes, or a negative platform error
     * code.
     */
    public static int getMinBufferSize(int sampleRateInHz, int channelConfig, int audioFormat) {
        return AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    }

    public void flush() {
        if (mAudioTrack != null) {
            mAudioTrack.flush();
        }
    }

    /**
     * Returns 0 without a track; otherwise it returns the platform result, which is the bytes
     * written or a negative error code.
     */
    public int write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        if (mAudioTrack != null) {
            return mAudioTrack.write(audioData, offsetInBytes, sizeInBytes);
        }
        return 0;
    }

    public void pause() {
        if (mAudioTrack != null) {
            mAudioTrack.pause();
        }
    }

    /**
     * Resets the timestamp tracker and reports that state before starting, so native stops using a
     * position from before this start. The deferred open-time latency update runs after play, and
     * its 1.5 s throttle still applies.
     */
    public void play() {
        if (audioTimestamp != null) {
            audioTimestamp.reset();
            // false here avoids querying a new timestamp from a track that has not started yet.
            updateTimestampPosition(mAudioTrack, false);
        }
        if (mAudioTrack != null) {
            mAudioTrack.play();
        }
        if (mDisableUpdateLatencyAtOpen) {
            updateLatencyV2(mAudioTrack);
        }
    }

    public void stop() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
    }

    /**
     * Runs under lock so no periodic or routing callback can interleave. The position listener and
     * its period are cleared before the track is released or pooled.
     */
    public void release() {
        synchronized (lock) {
            if (mAudioTrack != null) {
                mAudioTrack.setPlaybackPositionUpdateListener(null);
                mAudioTrack.setPositionNotificationPeriod(0);
                // The routing listener is removed whenever one was added. The shared thread
                // reference is released only when the shared thread was requested, which matches
                // where openDevice() acquired it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mRoutingChangedListener != null) {
                    mAudioTrack.removeOnRoutingChangedListener(mRoutingChangedListener);
                }
                if (mEnableSharedHandlerThread) {
                    releaseSharedHandler();
                }
                if (mEnableReuseAudioTrack) {
                    // The key uses the same constructor parameters that openDevice() looks up
                    // with, including the initial byte size rather than any adjusted size.
                    AudioTrackPool.addAudioTrack(AudioTrackPool.generateKey(mStreamType, mSampleRateInHz, mChannelConfig, mAudioFormat, mInitBufferSizeInBytes, mMode), mAudioTrack);
                    // Only the pooled path sets isReleased; the pooled track stays initialized, so
                    // this flag is what invalidates it for callbacks still holding it.
                    isReleased = true;
                } else {
                    mAudioTrack.release();
                }
                // After this, the passthrough methods become no-ops and getAudioSessionId returns
                // -1.
                mAudioTrack = null;
            }
        }
    }

    /**
     * Returns -1 when there is no valid track, including after the track was returned to the pool.
     */
    public int getAudioSessionId() {
        synchronized (lock) {
            if (isAudioTrackValid(mAudioTrack)) {
                return mAudioTrack.getAudioSessionId();
            } else {
                return -1;
            }
        }
    }

    /**
     * Reports PLAYSTATE_STOPPED when no track exists, so callers always get a platform play-state
     * constant.
     */
    public int getPlayState() {
        if (mAudioTrack != null) {
            return mAudioTrack.getPlayState();
        }
        return AudioTrack.PLAYSTATE_STOPPED;
    }

    /**
     * Does nothing below API 23. Reading the current params and changing only the speed keeps the
     * other playback parameters as they were.
     */
    public void setPlaybackRate(float speed) {
        if (mAudioTrack != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 设置播放速度
                PlaybackParams params  = mAudioTrack.getPlaybackParams();
                params.setSpeed(speed);
                mAudioTrack.setPlaybackParams(params);
            }
        }
    }

    public static String GetTag() {
        return mTag;
    }

    /**
     * Returns -1 without a track; otherwise it returns the platform status code.
     */
    public int setStereoVolume(float leftGain, float rightGain) {
        if (mAudioTrack != null) {
            return mAudioTrack.setStereoVolume(leftGain, rightGain);
        }
        return -1;
    }

    /**
     * Stores options for the next openDevice() call; boolean options are true only for values
     * greater than zero. The four-argument openDevice overwrites the shared-thread and timestamp
     * flags from its own parameters.
     */
    public void setOptionInt(int key, int value) {
        switch (key) {
            case AUDIOTRACK_OPTION_PERFORMANCE_MODE:
                {
                    mPerformanceMode = value;
                }
                break;
            case AUDIOTRACK_OPTION_BUFFER_SIZE_MODE:
                {
                    mBufferSizeMode = value;
                }
                break;
            case AUDIOTRACK_OPTION_DISABLE_UPDATE_TIMESTAMP:
                {
                    mDisableUpdateTimestamp = value > 0;
                }
                break;
            case AUDIOTRACK_OPTION_ENABLE_SHARED_HANDLER_THREAD:
                {
                    mEnableSharedHandlerThread = value > 0;
                }
                break;
            case AUDIOTRACK_OPTION_MIN_BUFFER_SIZE_IN_BYTES:
                {
                    mMinBufferSizeInBytes = value;
                }
                break;
            case AUDIOTRACK_OPTION_DISABLE_UPDATE_LATENCY_AT_OPEN:
                {
                    mDisableUpdateLatencyAtOpen = value > 0;
                }
                break;
            case AUDIOTRACK_OPTION_ENABLE_UPDATE_LATENCY_AT_LISTENER:
                {
                    mEnableUpdateLatencyAtListener = value > 0;
                }
                break;
            case AUDIOTRACK_OPTION_ENABLE_REUSE_AUDIO_TRACK:
                mEnableReuseAudioTrack = value > 0;
                break;
            default:
                break;
        }
    }

    /**
     * Always builds a new track and never uses the pool. On API 26 and later it uses the Builder
     * with media/music attributes and the given performance mode; earlier versions ignore
     * performanceMode. Returns -1 when the track is unusable or the shared thread fails, otherwise
     * 0.
     */
    public int openDevice(int performanceMode, int bufferSizeMode, boolean disableUpdateTimestamp, boolean enableSharedHandlerThread) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
                .setAudioFormat(new AudioFormat.Builder()
                    .setSampleRate(mSampleRateInHz)
                    .setChannelMask(mChannelConfig)
                    .setEncoding(mAudioFormat)
                    .build())
                .setBufferSizeInBytes(mInitBufferSizeInBytes)
                .setPerformanceMode(performanceMode) 
                .build();
        } else {
            mAudioTrack = new AudioTrack(mStreamType, mSampleRateInHz, mChannelConfig, mAudioFormat, mInitBufferSizeInBytes, mMode);
        }

        if (!isAudioTrackValid(mAudioTrack)) {
            return -1;
        }

        // Example: a platform minimum of 7056 bytes at 4 bytes per frame gives 1764 frames.
        mMinBufferSizeInFrames = AudioTrack.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat) / getFrameSizeInBytes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBufferCapacityInFrames = mAudioTrack.getBufferCapacityInFrames();
            // Mode 1 means twice the minimum, 2 the minimum, and 3 half the minimum; any other
            // positive value requests the full capacity. The platform may clamp the request, so
            // the size is read back.
            if (bufferSizeMode > 0) {
                int adjustBufferSizeInFrames = mBufferCapacityInFrames;
                if (bufferSizeMode == 1) {
                    adjustBufferSizeInFrames = mMinBufferSizeInFrames * 2;
                } else if (bufferSizeMode == 2) {
                    adjustBufferSizeInFrames = mMinBufferSizeInFrames;
                } else if (bufferSizeMode == 3) {
                    adjustBufferSizeInFrames = mMinBufferSizeInFrames / 2;
                }
                mAudioTrack.setBufferSizeInFrames(adjustBufferSizeInFrames);
                // When bufferSizeMode is 0, mBufferSizeInFrames is left as it was, which is 0 for
                // a helper that has not been opened before.
                mBufferSizeInFrames = mAudioTrack.getBufferSizeInFrames();
            }
        } else {
            // Before API 24 there is no capacity query, so the whole initial buffer counts as both
            // capacity and size, and extraLatencyUs stays 0.
            mBufferCapacityInFrames = mInitBufferSizeInBytes / getFrameSizeInBytes();
            mBufferSizeInFrames = mBufferCapacityInFrames;
        }

        audioTimestamp = new AudioTimestampV19(mAudioTrack);
        try {
            // Looked up once here so each latency update only pays for invoke; a failed lookup
            // leaves the fallback estimate in use.
            getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class <?>[]) null);
        } catch (NoSuchMethodException e) {
            getLatencyMethod = null;
        }

        // The first report happens before any listener is registered.
        updateLatency(mAudioTrack);

        // The parameter replaces any value set through setOptionInt.
        mEnableSharedHandlerThread = enableSharedHandlerThread;
        if (mEnableSharedHandlerThread) {
            Handler handler = getSharedHandler();
            if (handler == null) {
                AemonNativeLogger.e(GetTag(), "Looper initialization failed");
                // The shared handler is required on this branch; without it no listeners are
                // registered.
                return -1;
            }
    
            // In shared mode, latency is refreshed only on routing changes (API 24 and later); in
            // the other branch it is refreshed on every periodic callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mRoutingChangedListener = new AudioRouting.OnRoutingChangedListener() {
                    @Override
                    public void onRoutingChanged(AudioRouting router) {
                        synchronized (lock) {
                            if (!isAudioTrackValid(mAudioTrack)) {
                                AemonNativeLogger.w(GetTag(), "AudioTrack is not initialized or already released");
                                return;
                            }
                            updateLatency(mAudioTrack);
                        }
                    }
                };
                mAudioTrack.addOnRoutingChangedListener(mRoutingChangedListener, handler);
            }
    
            mDisableUpdateTimestamp = disableUpdateTimestamp;
            // In shared mode the periodic listener is registered only when timestamps are enabled.
            if (!mDisableUpdateTimestamp) {
                mAudioTrack.setPositionNotificationPeriod(mSampleRateInHz / 2);
                mAudioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                    @Override
                    public void onMarkerReached(AudioTrack audioTrack) {   
                    }
    
                    @Override
                    public void onPeriodicNotification(AudioTrack audioTrack) {
                        synchronized (lock) {
                            if (!isAudioTrackValid(audioTrack)) {
                                AemonNativeLogger.w(GetTag(), "AudioTrack is not initialized or already released");
                                return;
                            }
                            updateTimestampPosition(audioTrack, true);
                        }
                    }
                }, handler);
            }
        } else {
            // Here the listener is registered even when timestamps are disabled;
            // updateTimestampPosition then returns immediately, so only the latency refresh does
            // work.
            mDisableUpdateTimestamp = disableUpdateTimestamp;
            mAudioTrack.setPositionNotificationPeriod(mSampleRateInHz / 2);
            mAudioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                @Override
                public void onMarkerReached(AudioTrack audioTrack) {   
                }
    
                @Override
                public void onPeriodicNotification(AudioTrack audioTrack) {
                    synchronized (lock) {
                        if (!isAudioTrackValid(audioTrack)) {
                            AemonNativeLogger.w(GetTag(), "AudioTrack is not initialized or already released");
                            return;
                        }
                        updateLatency(audioTrack);
                        updateTimestampPosition(audioTrack, true);
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Process-wide callback thread, its handler, and the number of holders; they are touched only
     * inside the two static synchronized methods.
     */
    public static HandlerThread sHandlerThread;
    public static Handler sHandler;
    public static int sRefCount;

    /**
     * Starts the thread lazily on first use. Each successful call increments the reference count
     * and must be balanced by one releaseSharedHandler call; on failure it returns null without
     * counting.
     */
    public static synchronized Handler getSharedHandler() {
        if (sHandlerThread == null) {
            // 第一次初始化
            try {
                sHandlerThread = new HandlerThread("AemonAudioTrackCallbackLooper");
                sHandlerThread.start();
                sHandler = new Handler(sHandlerThread.getLooper());

                // getLooper blocks until the thread has started and returns null if the thread is
                // not alive.
                Looper looper = sHandlerThread.getLooper();
                if (looper == null) {
                    AemonNativeLogger.e("AudioTrackHelper", "Looper initialization failed");
                    return null;
                }
                sHandler = new Handler(looper);
            } catch (Exception e) {
                AemonNativeLogger.e("AudioTrackHelper", "Unexpected error: " + e.getMessage());
                return null;
            }
        }
        sRefCount++;  // 增加引用计数
        return sHandler;  // 返回共享的 Handler
    }

    /**
     * Quits the thread once the count reaches zero or below; quitSafely lets messages already due
     * be handled first. The next getSharedHandler then starts a fresh thread.
     */
    public static synchronized void releaseSharedHandler() {
        sRefCount--;
        if (sRefCount <= 0 && sHandlerThread != null) {
            // 退出共享线程
            sHandlerThread.quitSafely();
            sHandlerThread = null;
            sHandler = null;
        }
    }
}
