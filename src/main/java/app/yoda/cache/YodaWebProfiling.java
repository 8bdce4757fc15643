/*
 * Value object for one performance sample of a web page: timestamp, memory, media codec count, CPU
 * usage and frame rate. Gson uses the @SerializedName keys, so the JSON fields are cpu, fps,
 * mediaCodecCount, memory and timestamp rather than the Java names. equals, hashCode and toString
 * each give a patch check the first chance, then compare, hash or print all five fields.
 */
package app.yoda.cache;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YodaWebProfiling {
    /**
     * Stored as a float so fractional values survive; equals compares it with Float.compare rather
     * than ==.
     */
    @SerializedName("cpu")
    @JvmField
    public float cpuUsage;
    @SerializedName("fps")
    @JvmField
    public int fps;
    @SerializedName("mediaCodecCount")
    @JvmField
    public float mediaCodecCount;
    @SerializedName("memory")
    @JvmField
    public long memoryUsage;
    @SerializedName("timestamp")
    @JvmField
    public long timestamp;

    /**
     * The arguments come in the order timestamp, memoryUsage, mediaCodecCount, cpuUsage, fps,
     * which differs from the order of the fields above.
     */
    public YodaWebProfiling(long timestamp, long memoryUsage, float mediaCodecCount, float cpuUsage, int fps) {
        if (PatchProxy.isSupport(YodaWebProfiling.class) && PatchProxy.applyVoid(new Object[]{Long.valueOf(timestamp), Long.valueOf(memoryUsage), Float.valueOf(mediaCodecCount), Float.valueOf(cpuUsage), Integer.valueOf(fps)}, this, YodaWebProfiling.class, "1")) {
            return;
        }
        this.timestamp = timestamp;
        this.memoryUsage = memoryUsage;
        this.mediaCodecCount = mediaCodecCount;
        this.cpuUsage = cpuUsage;
        this.fps = fps;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, YodaWebProfiling.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // The same reference returns true without comparing any fields.
        if (this != obj) {
            if (!(obj instanceof YodaWebProfiling)) {
                return false;
            }
            YodaWebProfiling yodaWebProfiling = (YodaWebProfiling) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with the floatToIntBits values used in hashCode.
            if (this.timestamp != yodaWebProfiling.timestamp || this.memoryUsage != yodaWebProfiling.memoryUsage || Float.compare(this.mediaCodecCount, yodaWebProfiling.mediaCodecCount) != 0 || Float.compare(this.cpuUsage, yodaWebProfiling.cpuUsage) != 0 || this.fps != yodaWebProfiling.fps) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, YodaWebProfiling.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        long timestamp = this.timestamp;
        long memoryUsage = this.memoryUsage;
        // Uses the usual 31-multiplier combination: each long folds its high and low halves with
        // XOR, and each float uses its bit pattern. For example, timestamp 1 with every other
        // field 0 gives 1 × 31^4 = 923521.
        return (((((((((int) (timestamp ^ (timestamp >>> 32))) * 31) + ((int) (memoryUsage ^ (memoryUsage >>> 32)))) * 31) + Float.floatToIntBits(this.mediaCodecCount)) * 31) + Float.floatToIntBits(this.cpuUsage)) * 31) + this.fps;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, YodaWebProfiling.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The text uses the Java field names, not the JSON keys.
        return "YodaWebProfiling(timestamp=" + this.timestamp + ", memoryUsage=" + this.memoryUsage + ", mediaCodecCount=" + this.mediaCodecCount + ", cpuUsage=" + this.cpuUsage + ", fps=" + this.fps + ")";
    }
}
