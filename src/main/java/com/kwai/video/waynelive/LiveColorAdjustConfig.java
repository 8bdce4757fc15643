/*
 * Holds brightness, contrast and saturation for live video colour adjustment. Companion.fromString
 * loads them from the PlayerLiveColorAdjustConfig switch JSON, and getColorAdjustDict turns them
 * into a nested JSONObject. Before returning, fromString can replace one of the three values
 * through a debug switch. A parse failure yields a default instance with all values 0, and
 * getColorAdjustDict returns null for that all-zero state, so callers get no dict when nothing is
 * configured.
 */
package com.kwai.video.waynelive;

import com.google.gson.GsonBuilder;
import com.kwai.player.KwaiSwitchProvider;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.pragma.DebugLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@kotlin.Metadata
public final class LiveColorAdjustConfig {


    /**
     * Each value defaults to 0.0f when its key is absent from the JSON; all three at zero makes
     * getColorAdjustDict return null.
     */
    @com.google.gson.annotations.SerializedName("videoBrightness")
    public float videoBrightness;
    @com.google.gson.annotations.SerializedName("videoContrast")
    public float videoContrast;
    @com.google.gson.annotations.SerializedName("videoSaturation")
    public float videoSaturation;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    public final float getVideoBrightness() {
        return this.videoBrightness;
    }


    public final float getVideoContrast() {
        return this.videoContrast;
    }


    public final float getVideoSaturation() {
        return this.videoSaturation;
    }

    @Override // java.lang.Object
    @org.jetbrains.annotations.NotNull
    public String toString() {
        Object applyWithListener = PatchProxy.apply(this, LiveColorAdjustConfig.class, "2");
        if (applyWithListener != PatchProxyResult.class) {
            return (String) applyWithListener;
        }
        // Short b/c/s form used in the log lines written by fromString.
        return "[b:" + this.videoBrightness + "][c:" + this.videoContrast + "][s:" + this.videoSaturation + ']';
    }

    /**
     * Builds {"color_adj":{"brightness":b,"contrast":c,"saturation":s}}, or returns null when all
     * three are exactly 0.0f or building the dict throws.
     */
    @org.jetbrains.annotations.Nullable
    public final JSONObject getColorAdjustDict() {
        Object applyWithListener = PatchProxy.apply(this, LiveColorAdjustConfig.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (JSONObject) applyWithListener;
        }
        JSONObject result = null;
        try {
            // Only the all-zero case is skipped. Brightness 0.2 with contrast and saturation at 0
            // still yields a dict that carries the two zeros.
            if (!(this.videoBrightness == 0.0f && this.videoContrast == 0.0f && this.videoSaturation == 0.0f)) {
                JSONObject colorDict = new JSONObject();
                JSONObject adjustValues = new JSONObject();
                adjustValues.putOpt("brightness", Float.valueOf(this.videoBrightness));
                adjustValues.putOpt("contrast", Float.valueOf(this.videoContrast));
                adjustValues.putOpt("saturation", Float.valueOf(this.videoSaturation));
                colorDict.putOpt("color_adj", adjustValues);
                // result is assigned only after every put succeeds. An exception, for example
                // JSONObject rejecting a NaN or infinite value, leaves it null rather than
                // half-filled.
                result = colorDict;
            }
        } catch (Exception e) {
            DebugLog.i("LiveColorAdjustConfig", "getColorAdjustDict exception: " + e.getLocalizedMessage());
        }
        return result;
    }

    public final void setVideoBrightness(float videoBrightness) {
        this.videoBrightness = videoBrightness;
    }

    public final void setVideoContrast(float videoContrast) {
        this.videoContrast = videoContrast;
    }

    public final void setVideoSaturation(float videoSaturation) {
        this.videoSaturation = videoSaturation;
    }


    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @org.jetbrains.annotations.NotNull
        public final LiveColorAdjustConfig fromString(@org.jetbrains.annotations.NotNull KwaiSwitchProvider switchProvider, @org.jetbrains.annotations.NotNull String tag) {
            Object applyTwoRefsWithListener = PatchProxy.applyTwoRefs(switchProvider, tag, this, Companion.class, "1");
            if (applyTwoRefsWithListener != PatchProxyResult.class) {
                return (LiveColorAdjustConfig) applyTwoRefsWithListener;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchProvider, "switchProvider");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
            // The "{}" default parses to an instance whose three values are all 0.
            String json = switchProvider.getJSON("PlayerLiveColorAdjustConfig", "{}");
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Gson returns null for input such as "null" or an empty string; the toString call
                // below then throws, and the catch returns a fresh config.
                LiveColorAdjustConfig instance = gsonBuilder.create().fromJson(json, LiveColorAdjustConfig.class);
                DebugLog.i(tag, "LiveColorAdjustConfig" + instance.toString());
                // Debug override: type 1 sets brightness, 2 sets contrast and 3 sets saturation. A
                // value of 0 or below skips the override, and a type above 3 only logs.
                int adjustType = switchProvider.getInt("playerColorAdjForDebug", 0);
                if (adjustType > 0) {
                    // The integer switch is divided by 100, so 150 becomes 1.5f and -25 becomes
                    // -0.25f.
                    float value = switchProvider.getInt("playerColorAdjValueForDebug", 0) / 100.0f;
                    if (adjustType == 1) {
                        instance.setVideoBrightness(value);
                    } else if (adjustType == 2) {
                        instance.setVideoContrast(value);
                    } else if (adjustType == 3) {
                        instance.setVideoSaturation(value);
                    }
                    DebugLog.i(tag, "LiveColorAdjustConfigshake(" + adjustType + ") value:" + value + " adjust after: " + instance.toString());
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "instance");
                return instance;
            } catch (Exception e) {
                DebugLog.i(tag, "LiveColorAdjustConfigexception to parse: " + json + " exception: " + e.getLocalizedMessage());
                // Falls back to all-zero values, for which getColorAdjustDict returns null.
                return new LiveColorAdjustConfig();
            }
        }
    }
}
