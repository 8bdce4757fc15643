/*
 * Limits how often something is shown, using a lifetime total and a count per window of
 * intervalDays days, and keeps the counts as JSON. shouldShow and recordShow each load a
 * FrequencyRecord through the FrequencyStore. shouldShow only reads it, while recordShow raises
 * the counts and saves it back, so shouldShow reflects the shows recorded so far. The default
 * SharedPrefsStore keeps each key's record as one entry in a shared JSON map.
 */
package app.comment.animator;

import android.content.SharedPreferences;

import app.comment.util.CommentPreferences;
import app.gson.GsonRegistry;
import jsonstore.JsonCacheStore;
import preference.EditorCommitter;
import app.util.StringUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

public class CommentFrequencyController {
    public int maxTotalCount;
    public int maxIntervalCount;
    public FrequencyStore store;
    /**
     * Window length in days. Zero or less turns off the per-window limit, and then recordShow
     * leaves mIntervalCount and mIntervalId unchanged.
     */
    public int intervalDays;

    /**
     * 存储实现
     */
    public interface FrequencyStore {
        /**
         * 存储
         */
        void save(String rawData);

        /**
         * 读取
         */
        String get();
    }

    /**
     * 默认实现
     */
    public static class SharedPrefsStore implements FrequencyStore {
        /**
         * Entry name inside the shared frequency map. Controllers built with different keys keep
         * separate records.
         */
        public String key;

        public SharedPrefsStore(String key) {
            if (PatchProxy.applyVoidOneRefs(key, this, SharedPrefsStore.class, "1")) {
                return;
            }
            this.key = key;
        }

        @Override
        public String get() {
            Object apply = PatchProxy.apply(this, SharedPrefsStore.class, "2");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            Map<String, String> map = CommentPreferences.getFrequencyMap(new TypeToken<Map<String, String>>() {
            }.getType());
            // No saved map means no record, and loadRecord then starts from a zero record.
            if (map == null) {
                return null;
            } else {
                return map.get(key);
            }
        }

        @Override
        public void save(String rawData) {
            if (PatchProxy.applyVoidOneRefs(rawData, this, SharedPrefsStore.class, "3")) {
                return;
            }
            // Reads, changes and writes back the whole map. The other keys' entries are kept, and
            // only this key's entry is replaced before the map is written back as JSON.
            Map<String, String> map = CommentPreferences.getFrequencyMap(new TypeToken<Map<String, String>>() {
            }.getType());
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(key, rawData);
            SharedPreferences.Editor editor = CommentPreferences.preferences.edit();
            editor.putString("commentFrequencyControlHelper", JsonCacheStore.toJson(map));
            EditorCommitter.commit(editor);
        }
    }

    /**
     * 计算逻辑 先总次数 再降频
     *
     * @param maxTotalCount    最大次数
     * @param maxIntervalCount 降频次数
     * @param intervalDays     降频天数
     */
    public CommentFrequencyController(int maxTotalCount, int maxIntervalCount, int intervalDays, String key) {
        if (PatchProxy.isSupport(CommentFrequencyController.class)
                && PatchProxy.applyVoidFourRefs(maxTotalCount, maxIntervalCount, intervalDays, key, this, CommentFrequencyController.class, "2")) {
            return;
        }
        this.maxTotalCount = maxTotalCount;
        this.maxIntervalCount = maxIntervalCount;
        this.store = new SharedPrefsStore(key);
        this.intervalDays = intervalDays;
    }

    /**
     * 是否还可以展示
     */
    public boolean shouldShow() {
        Object apply = PatchProxy.apply(this, CommentFrequencyController.class, "4");
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        FrequencyRecord record = loadRecord();
        long currentTimeMillis = System.currentTimeMillis();
        // Example with maxTotalCount 10, maxIntervalCount 2 and intervalDays 7: a record with
        // total 5, intervalCount 2 and the current window id returns false. Once the window id
        // changes, the same record returns true, because the old intervalCount is ignored until
        // recordShow resets it.
        if (record.mTotalCount >= maxTotalCount ||
                (intervalDays > 0
                        && !isNewInterval(record, currentTimeMillis)
                        && record.mIntervalCount >= maxIntervalCount)) {
            return false;
        }
        return true;
    }

    /**
     * 记录展示
     */
    public void recordShow() {
        if (PatchProxy.applyVoid(this, CommentFrequencyController.class, "6")) {
            return;
        }
        FrequencyRecord record = loadRecord();
        long now = System.currentTimeMillis();
        if (intervalDays > 0) {
            if (isNewInterval(record, now)) {
                record.mIntervalCount = 1;
                // The offset makes the window start today. On epoch day 19700 with intervalDays 7,
                // the offset is 19700 % 7 = 2, so id (19700 - 2) / 7 = 2814 covers days 19700 to
                // 19706, and day 19707 begins window 2815.
                record.mFixTime = TimeUnit.MILLISECONDS.toDays(now) % intervalDays;
                record.mIntervalId = computeIntervalId(record, now);
            } else {
                record.mIntervalCount++;
            }
        }
        record.mTotalCount++;
        // 保存记录
        if (!PatchProxy.applyVoidOneRefs(record, this, CommentFrequencyController.class, "8")) {
            // The whole record, total included, is written again on every show.
            String rawdata = GsonRegistry.kwaiGson.toJson(record);
            store.save(rawdata);
        }
    }


    /**
     * 判断是不是新的时间段
     */
    public final boolean isNewInterval(FrequencyRecord record, long now) {
        Object apply = PatchProxy.applyObjectLong(CommentFrequencyController.class, "5", this, record, now);
        if (apply != PatchProxyResult.class) {
            return (boolean) apply;
        }
        // A record that never went through a windowed recordShow has no id, so it counts as a new
        // window.
        if (StringUtils.isEmpty(record.mIntervalId)) {
            return true;
        }
        return !computeIntervalId(record, now).equals(record.mIntervalId);
    }

    /**
     * 计算当前时间所在的时间段编号
     */
    public final String computeIntervalId(FrequencyRecord record, long now) {
        Object apply = PatchProxy.applyObjectLong(CommentFrequencyController.class, "3", this, record, now);
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Whole epoch days since the anchor offset, divided by the window length. This class calls
        // it only when intervalDays > 0, since a zero divisor would throw.
        long intervalId = (TimeUnit.MILLISECONDS.toDays(now) - record.mFixTime) / intervalDays;
        return String.valueOf(intervalId);
    }

    /**
     * 次数记录实体
     */
    public static class FrequencyRecord {
        @SerializedName("totalCount")
        public int mTotalCount;
        @SerializedName("intervalCount")
        public int mIntervalCount;
        @SerializedName("intervalId")
        public String mIntervalId;
        @SerializedName("mIntervalIdFix")
        public long mFixTime;
    }

    /**
     * 加载保存的记录
     *
     * @return 次数记录实体
     */
    @androidx.annotation.NonNull
    public final FrequencyRecord loadRecord() {
        Object apply = PatchProxy.apply(this, CommentFrequencyController.class, "7");
        if (apply != PatchProxyResult.class) {
            return (FrequencyRecord) apply;
        }
        String rawdata = store.get();
        // Nothing stored, or data that fails to parse, gives a zero record. The first show is
        // therefore allowed unless maxTotalCount is zero or below.
        if (rawdata == null) {
            return new FrequencyRecord();
        }
        try {
            FrequencyRecord frequencyRecord = GsonRegistry.kwaiGson.fromJson(rawdata, new TypeToken<FrequencyRecord>() {
            }.getType());
            return frequencyRecord;
        } catch (Exception e) {
            return new FrequencyRecord();
        }
    }
}
