/*
 * Keeps stopped and flushed AudioTrack instances for reuse, grouped by a string key built from
 * their construction parameters. getAudioTrack builds the key, hands out the oldest pooled track
 * for it or creates a new one, and reports through the AtomicBoolean whether the track was reused.
 * addAudioTrack stops and flushes a returned track and appends it to the list for the
 * caller-supplied key. getAudioTrack only finds tracks stored under the key that generateKey
 * yields for the same parameters. Each key keeps at most 8 tracks, and returning a track while
 * more than 3 keys exist turns reuse off process-wide, releasing everything pooled.
 */
package com.kwai.video.aemonplayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioTrackPool {
    public static String mTag = "AudioTrackPool";
    /**
     * Maps each key to a FIFO list of idle tracks; all mutation happens inside synchronized static
     * methods on the class monitor.
     */
    public static final Map<String, LinkedList<AudioTrack>> poolMap = new HashMap<>();

    /**
     * Nothing in this class sets the flag back to false once addAudioTrack has set it.
     */
    public static boolean DISABLE_REUSE_AUDIOTRACK = false;

    /**
     * 获取一个 AudioTrack 实例
     */
    public static synchronized AudioTrack getAudioTrack(int streamType,
                                   int sampleRateInHz,
                                   int channelConfig,
                                   int audioFormat,
                                   int bufferSizeInBytes,
                                   int mode,
                                   AtomicBoolean reused) {
        // A patch result, when present, is returned instead of running the pool logic.
        if (PatchProxy.isSupport(AudioTrackPool.class)) {
            Object result = PatchProxy.apply(new Object[]{Integer.valueOf(streamType), Integer.valueOf(sampleRateInHz), Integer.valueOf(channelConfig), Integer.valueOf(audioFormat), Integer.valueOf(bufferSizeInBytes), Integer.valueOf(mode), reused}, null, AudioTrackPool.class, "1");
            if (result != PatchProxyResult.class) {
                return (AudioTrack) result;
            }
        }
        // With reuse off, every request builds a fresh track and reused is always false.
        if (DISABLE_REUSE_AUDIOTRACK) {
            AudioTrack audioTrack =
                createNewAudioTrack(streamType,
                    sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    bufferSizeInBytes,
                    mode);
            AemonNativeLogger.i(mTag,
                    "Disable reuse audiotrack, create new one, id:" + audioTrack.getAudioSessionId());
            reused.set(false);
            return audioTrack;
        }
        String poolKey =
            generateKey(streamType,
                sampleRateInHz,
                channelConfig,
                audioFormat,
                bufferSizeInBytes,
                mode);
        LinkedList<AudioTrack> pool = poolMap.get(poolKey);
        // removeFirst pairs with addLast in addAudioTrack, so the longest-idle track for the key
        // is handed out first.
        if (pool != null && !pool.isEmpty()) {
            AudioTrack audioTrack = pool.removeFirst();
            // A pooled track that has become uninitialized is released and replaced by a new one,
            // and it is reported as not reused.
            if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                audioTrack.release();
                audioTrack = createNewAudioTrack(streamType,
                        sampleRateInHz,
                        channelConfig,
                        audioFormat,
                        bufferSizeInBytes,
                        mode);
                AemonNativeLogger.w(mTag,
                        "AudioTrack for key: [" + poolKey + "] is invalid, create new one, id:" + audioTrack.getAudioSessionId());
                reused.set(false);
                return audioTrack;
            } else {
                AemonNativeLogger.i(mTag,
                        "Get AudioTrack for key: [" + poolKey + "] from pool, id: " + audioTrack.getAudioSessionId());
                // Setting true tells the caller this track was earlier stopped and flushed by
                // addAudioTrack rather than freshly constructed.
                reused.set(true);
                return audioTrack;
            }
        } else {
            AudioTrack audioTrack = createNewAudioTrack(streamType,
                    sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    bufferSizeInBytes,
                    mode);
            AemonNativeLogger.i(mTag,
                    "No available AudioTrack for key: [" + poolKey + "] create new one, id:" + audioTrack.getAudioSessionId());
            reused.set(false);
            return audioTrack;
        }
    }

    public static AudioTrack createNewAudioTrack(
            int streamType,
            int sampleRateInHz,
            int channelConfig,
            int audioFormat,
            int bufferSizeInBytes,
            int mode) {
        if (PatchProxy.isSupport(AudioTrackPool.class)) {
            Object result = PatchProxy.apply(new Object[]{Integer.valueOf(streamType), Integer.valueOf(sampleRateInHz), Integer.valueOf(channelConfig), Integer.valueOf(audioFormat), Integer.valueOf(bufferSizeInBytes), Integer.valueOf(mode)}, null, AudioTrackPool.class, "3");
            if (result != PatchProxyResult.class) {
                return (AudioTrack) result;
            }
        }
        return new AudioTrack(streamType,
                sampleRateInHz,
                channelConfig,
                audioFormat,
                bufferSizeInBytes,
                mode);
    }

    /**
     * 将 AudioTrack 实例放回到池中
     */
    public static synchronized void addAudioTrack(String key, AudioTrack audioTrack) {
        if (PatchProxy.applyVoidTwoRefs(key, audioTrack, null, AudioTrackPool.class, "2")) {
            return;
        }
        // A null track is ignored, and an uninitialized one is simply not pooled.
        if (audioTrack != null) {
            if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED){
                return;
            }
            if (DISABLE_REUSE_AUDIOTRACK) {
                audioTrack.release();
                return;
            }

            // 保留 AudioTrack, 方便后面回收
            try {
                audioTrack.stop();
                audioTrack.flush();
            } catch (IllegalStateException e) {
                audioTrack.release();
                return;
            }

            // pool 种类超过 3 个时禁用复用
            if (poolMap.size() > 3) {
                AemonNativeLogger.w(mTag,
                        "Max kinds of key size reached, disable reuse audiotrack");
                DISABLE_REUSE_AUDIOTRACK = true;
                printMap();
                clearAll();
                audioTrack.release();
                return;
            }

            // The first track returned for a key creates that key's empty list here.
            LinkedList<AudioTrack> pool = poolMap.computeIfAbsent(key, k -> new LinkedList<>());

            // Caps each key at 8 idle tracks; a ninth returned track is released rather than kept.
            if (pool.size() < 8) {
                AemonNativeLogger.i(mTag,
                        "Add AudioTrack for key: [" + key + "] to pool, id: " + audioTrack.getAudioSessionId());
                pool.addLast(audioTrack);
                printMap();
            } else {
                AemonNativeLogger.i(mTag,
                        "AudioTrack for key: [" + key + "] pool is full, release it, id: " + audioTrack.getAudioSessionId());
                audioTrack.release();
            }
        }
    }

    /**
     * 打印poolMap信息
     */
    public static void printMap() {
        if (PatchProxy.applyVoid(null, AudioTrackPool.class, "5")) {
            return;
        }
        // Logs one line per key with its list size and the session ids it holds.
        for (Map.Entry<String, LinkedList<AudioTrack>> entry : poolMap.entrySet()) {
            String key = entry.getKey();
            LinkedList<AudioTrack> value = entry.getValue();
            StringJoiner sj = new StringJoiner(", ");
            for (AudioTrack track : value) {
                sj.add(String.valueOf(track.getAudioSessionId()));
            }
            AemonNativeLogger.i(mTag, "Key: [" + key + "], size: " + value.size() + " [" + sj.toString() + "]");
        }
    }

    /**
     * 清理所有 pool 中的 AudioTrack 实例
     */
    public static synchronized void clearAll() {
        if (PatchProxy.applyVoid(null, AudioTrackPool.class, "4")) {
            return;
        }
        // Releases every pooled track, then empties each list and the map, so later requests
        // create new tracks until tracks are pooled again.
        if (!poolMap.isEmpty()) {
            for (LinkedList<AudioTrack> pool : poolMap.values()) {
                for (AudioTrack audioTrack : pool) {
                    audioTrack.release();
                }
                pool.clear();
            }
            poolMap.clear();
        }
    }

    /**
     * Builds the key from labels for the stream type, channel config, format and mode. Only music
     * stream, stereo or mono, 16-bit or 8-bit PCM, and static or stream mode get their own labels;
     * any other value becomes an UNKNOWN label, so two different unrecognized values produce the
     * same key.
     */
    public static String generateKey(int streamType,
                                     int sampleRateInHz,
                                     int channelConfig,
                                     int audioFormat,
                                     int bufferSizeInBytes,
                                     int mode) {
        if (PatchProxy.isSupport(AudioTrackPool.class)) {
            Object result = PatchProxy.apply(new Object[]{
                    Integer.valueOf(streamType), Integer.valueOf(sampleRateInHz),Integer.valueOf(channelConfig), Integer.valueOf(audioFormat), Integer.valueOf(bufferSizeInBytes), Integer.valueOf(mode)}, null, AudioTrackPool.class, "6");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
        }
        StringBuilder key = new StringBuilder();

        // 对 streamType 进行分类处理
        if (streamType == AudioManager.STREAM_MUSIC) {
            key.append("STREAM_MUSIC");
        } else {
            key.append("STREAM_UNKNOWN");
        }

        // 对 channelConfig 进行分类处理
        if (channelConfig == AudioFormat.CHANNEL_OUT_STEREO) {
            key.append("-STEREO"); // 对应立体声，双通道
        } else if (channelConfig == AudioFormat.CHANNEL_OUT_MONO) {
            key.append("-MONO"); // 对应单声道
        } else {
            key.append("-CHANNEL_OUT_UNKNOWN"); // 其他配置
        }

        // 对 audioFormat 进行分类处理
        if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            key.append("-PCM_16BIT"); // 16位 PCM
        } else if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
            key.append("-PCM_8BIT"); // 8位 PCM
        } else {
            key.append("-AUDIO_FORMAT_UNKNOWN"); // 其他格式
        }

        // 对 mode 进行分类处理
        if (mode == AudioTrack.MODE_STATIC) {
            key.append("-MODE_STATIC"); // 静态模式
        } else if (mode == AudioTrack.MODE_STREAM) {
            key.append("-MODE_STREAM"); // 流式模式
        } else {
            key.append("-MODE_UNKNOWN"); // 其他模式
        }

        // 采样率和缓冲区大小作为额外键附加
        key.append("-").append(sampleRateInHz).append("-").append(bufferSizeInBytes).append("KB");

        return key.toString();
    }
}
