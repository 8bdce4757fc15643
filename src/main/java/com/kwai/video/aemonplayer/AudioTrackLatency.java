/*
 * Measures output latency in microseconds for an AudioTrack and caches one latency value per
 * output device. getLatency is the entry point. It rejects a track that is not initialized,
 * returns the raw reflective AudioTrack.getLatency reading when no device is given, and returns a
 * cached value once that device's record is marked valid. Otherwise it takes a fresh reading and
 * feeds it into the device record. A built-in speaker record becomes valid on its first positive
 * reading, while other devices need a second, differing reading. The device cache and the
 * reflection lookup state are static and shared by every call.
 */
package com.kwai.video.aemonplayer;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AudioTrackLatency {

    public static String mTag = "AudioTrackLatency";

    public static String GetTag() {
        return mTag;
    }

    /**
     * Holds the latency state for one output device, keyed in the cache by the device id.
     */
    public static class AudioTrackLatencyInternal {

        public int mId;
        public int mLatency;
        public int mLastLatency;
        public boolean mIsValid;
        public boolean mIsBuiltinSpeaker;
        public AudioDeviceInfo mDeviceInfo;
        public CharSequence mProductName;

        public final boolean IsBuiltinSpeaker(AudioDeviceInfo deviceInfo) {
            // Every method here first asks PatchProxy; a result other than PatchProxyResult.class
            // (or true from the void variants) replaces the normal body entirely.
            Object result = PatchProxy.applyOneRefs(deviceInfo, this, AudioTrackLatencyInternal.class, "3");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            return deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
        }

        public AudioTrackLatencyInternal(AudioDeviceInfo device) {
            if (PatchProxy.applyVoidOneRefs(device, this, AudioTrackLatencyInternal.class, "1")) {
                return;
            }
            // A value of -1 means no reading yet: mLastLatency holds the first reading, and
            // mLatency stays -1 until the record becomes valid.
            mLastLatency = -1;
            mLatency = -1;
            mIsValid = false;
            mIsBuiltinSpeaker = false;
            mDeviceInfo = device;
            mProductName = mDeviceInfo.getProductName();
            mId = mDeviceInfo.getId();
            mIsBuiltinSpeaker = IsBuiltinSpeaker(mDeviceInfo);
        }

        public void SetLatency(int nLatency) {
            if (PatchProxy.applyVoidInt(AudioTrackLatencyInternal.class, "2", this, nLatency)) {
                return;
            }
            AemonNativeLogger.e(GetTag(), mProductName + " setLatency:" + nLatency);
            // Built-in speaker readings are trusted at once; for example, a first reading of 40000
            // becomes the valid latency immediately.
            if(mIsBuiltinSpeaker) {
                mLatency = nLatency;
                mIsValid = true;
                AemonNativeLogger.i(GetTag(), mProductName + ", deviceId:" + mId+ " validLatency:" + mLatency);
                return;
            }

            // Other devices keep only their first reading; a later reading that differs from it
            // makes the record valid with the larger of the two. For example, 30000 then 45000
            // gives 45000, while repeating 30000 leaves the record invalid. mLastLatency is never
            // updated after the first reading, so every comparison is against that first value.
            if(mLastLatency == -1) {
                mLastLatency = nLatency;
            } else if (nLatency > mLastLatency || nLatency < mLastLatency) {
                mLatency = Math.max(nLatency, mLastLatency);
                mIsValid = true;
                AemonNativeLogger.i(GetTag(), mProductName + ", deviceId:" + mId+ " SaveValidLatency:" + mLatency);
            }
        }

        /**
         * Returns -1 until SetLatency has marked the record valid.
         */
        public int GetValidLatency() {
            return mLatency;
        }
    }
    /**
     * Insertion order lets getLatency evict the oldest-added device once five are cached.
     */
    public static Map<Integer, AudioTrackLatencyInternal> gAudioDevice = new LinkedHashMap<>();

    public static Method sGetLatencyMethod = null;
    // 记录尝试获取 latency 方法的次数
    public static int sTryGetLatencyMethodCnt = 0;

    public static Method getLatencyMethod() {
        Object result = PatchProxy.apply(null, AudioTrackLatency.class, "3");
        if (result != PatchProxyResult.class) {
            return (Method) result;
        }
        // The reflective lookup is retried only while it keeps failing, up to five attempts. After
        // a success the cached Method is reused, and after five failures this returns null for
        // good.
        if (sGetLatencyMethod == null && sTryGetLatencyMethodCnt < 5) {
            try {
                sGetLatencyMethod = AudioTrack.class.getMethod("getLatency");
                AemonNativeLogger.i(GetTag(), "getLatencyMethod success.");
            } catch (Exception e) {
                AemonNativeLogger.e(GetTag(), "GetLatency Method failed."
                        + "try cnt:" + sTryGetLatencyMethodCnt + " " + e.getMessage());
                sGetLatencyMethod = null;
            }
            sTryGetLatencyMethodCnt++;
        }
        return sGetLatencyMethod;
    }

    public static boolean isAudioTrackValid(AudioTrack audioTrack) {
        Object result = PatchProxy.applyOneRefs(audioTrack, null, AudioTrackLatency.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED;
    }

    /**
     * Converts the millisecond value from AudioTrack.getLatency to microseconds, so 85 becomes
     * 85000. It returns 0 when the track is invalid, the method is unavailable, the call returns
     * null, or invoke throws.
     */
    public static int getLatencyByApi(AudioTrack audioTrack) {
        Object result = PatchProxy.applyOneRefs(audioTrack, null, AudioTrackLatency.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        int nLatency = 0;
        if (!isAudioTrackValid(audioTrack)) {
            return 0;
        }
        try {
            Method getLatencyMethod = getLatencyMethod();
            if (getLatencyMethod == null) {
                return 0;
            }
            Object tmp = getLatencyMethod.invoke(audioTrack);
            if (tmp != null) {
                nLatency = ((int) (Integer) tmp) * 1000;
            }
        } catch (Exception e) {
            AemonNativeLogger.e(GetTag(), "GetLatency Method invoke failed. " + e.getMessage());
            return nLatency;
        }
        return nLatency;
    }

    // @brief 返回 us
    public static synchronized int getLatency(AudioDeviceInfo deviceInfo, AudioTrack audioTrack) {
        AudioTrackLatencyInternal audiotrackLatency = null;
        Object result = PatchProxy.applyTwoRefs(deviceInfo, audioTrack, null, AudioTrackLatency.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }

        // Returns -1 for an invalid track, unlike getLatencyByApi, which returns 0.
        if (!isAudioTrackValid(audioTrack)) {
            return -1;
        }

        if (deviceInfo == null) {
            return getLatencyByApi(audioTrack);
        }

        final int deviceId = deviceInfo.getId();
        // A cached record that is present but not yet valid is kept and reused below, so
        // successive readings accumulate in the same record.
        if (gAudioDevice.containsKey(deviceId)) {
            audiotrackLatency = gAudioDevice.get(deviceId);
            // 缓存有数据，且数据是有效的
            if (audiotrackLatency != null && audiotrackLatency.mIsValid) {
                int nValidLatency = audiotrackLatency.GetValidLatency();
                AemonNativeLogger.i(GetTag(), deviceId + " getLatency from cache:" + nValidLatency);
                return nValidLatency;
            }
        }

        // A newly created record enters the cache only if the reading below is positive.
        if (audiotrackLatency == null) {
            audiotrackLatency = new AudioTrackLatencyInternal(deviceInfo);
        }

        // 使用 AudioTrack.getLatency 获取时延
        final int nAudioTrackLatency = getLatencyByApi(audioTrack);
        // A non-positive reading neither updates nor caches the record, and that raw value is
        // returned.
        if (nAudioTrackLatency > 0) {
            // 设置时延
            audiotrackLatency.SetLatency(nAudioTrackLatency);

            // 保存 Map 中用于缓存时延，下次获取时延，优先从缓存中取
            if (!gAudioDevice.containsKey(deviceId)) {
                // 当缓存数据容量达到上限，把最老的缓存数据删除
                if (gAudioDevice.size() >= 5) {
                    // 创建迭代器
                    Set<Integer> keyset = gAudioDevice.keySet();

                    Iterator<Integer> iterator = keyset.iterator();

                    //查找第一个`key`
                    int key = iterator.next();

                    // 执行删除第一个元素
                    gAudioDevice.remove(key);
                }
                // 保存设备和时延信息到缓存中
                gAudioDevice.put(deviceId, audiotrackLatency);
            }
        }

        // Returns this call's own reading even when SetLatency stored a larger maximum; the stored
        // value is served only on later calls.
        return nAudioTrackLatency;
    }
}
