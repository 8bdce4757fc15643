/*
 * Holds four public, mutable settings, and its value-based equals, hashCode and toString cover all
 * of them. The six-argument constructor applies defaults chosen by a bit mask, and the two shorter
 * constructors delegate to it with fixed masks. Each method first asks the patch hook and returns
 * the hook's result whenever it differs from the PatchProxyResult.class sentinel.
 */
package app.feed.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ad.AdModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HalfH5Config {
    public boolean preload;
    public float heightRatio;
    @Nullable
    public AdModel.LogParamAppender logParamAppender;
    public float dimAmount;

    public HalfH5Config(
            boolean preload,
            float heightRatio,
            AdModel.LogParamAppender logParamAppender,
            float dimAmount,
            int defaultMask,
            DefaultConstructorMarker marker
    ) {
        // Mask bits select defaults: 1 resets preload to false, 2 resets heightRatio to 0, and 8
        // resets dimAmount to -1. Bit 4 has no branch here.
        if ((defaultMask & 1) != 0) {
            preload = false;
        }
        if ((defaultMask & 2) != 0) {
            heightRatio = 0.0f;
        }
        if ((defaultMask & 8) != 0) {
            dimAmount = -1.0f;
        }
        // the appender argument is not used; the field always starts as null
        if(!PatchProxy.isSupport(HalfH5Config.class) || !PatchProxy.applyVoidFourRefs(Boolean.valueOf(preload),Float.valueOf(heightRatio),null,Float.valueOf(dimAmount),this,HalfH5Config.class,"1")){
            this.preload = preload;
            this.heightRatio = heightRatio;
            this.logParamAppender = null;
            this.dimAmount = dimAmount;
        }
    }

    @kotlin.jvm.JvmOverloads
    public HalfH5Config() {
        // Mask 15 sets every bit, so the 0.0f passed for dimAmount is replaced by -1. The result
        // is preload false, heightRatio 0, dimAmount -1.
        this(false, 0.0f, null, 0.0f, 15, null);
    }

    @kotlin.jvm.JvmOverloads
    public HalfH5Config(boolean preload) {
        // Mask 14 is 8+4+2, so preload keeps the caller's value while heightRatio becomes 0 and
        // dimAmount becomes -1.
        this(preload, 0.0f, null, 0.0f, 14, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, HalfH5Config.class, "6");
        if (result != PatchProxyResult.class) {
            return (Boolean)result;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof HalfH5Config)) {
            return false;
        }
        HalfH5Config that = (HalfH5Config)other;
        if (this.preload != that.preload) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.heightRatio, that.heightRatio) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logParamAppender, that.logParamAppender)) {
            return false;
        }
        return Float.compare(this.dimAmount, that.dimAmount) == 0;
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, HalfH5Config.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number)result).intValue();
        }
        // The values 1231 and 1237 match Boolean.hashCode. Because the fields are public and
        // mutable, changing one after the object is stored in a hash-based collection changes its
        // hash.
        int base = this.preload ? 1231 : 1237;
        base = base * 31 + Float.floatToIntBits(this.heightRatio);
        AdModel.LogParamAppender appender = this.logParamAppender;
        return (base * 31 + (appender == null ? 0 : appender.hashCode())) * 31 + Float.floatToIntBits(this.dimAmount);
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, HalfH5Config.class, "4");
        if (result != PatchProxyResult.class) {
            return (String)result;
        }
        // The printed labels are AdHalfH5Config, mLogParamAppender and mDimAmount, so log searches
        // must use these labels rather than the class and field names.
        return "AdHalfH5Config(preload=" + this.preload + ", heightRatio=" + this.heightRatio + ", mLogParamAppender=" + this.logParamAppender + ", mDimAmount=" + this.dimAmount + ")";
    }
}
