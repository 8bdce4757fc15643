package bubble2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The remote bubble switch ("kwai_bubble_switch"): whether bubbles are on, the least interval
 * between two bubbles (ms) and the bubble types it allows. Missing values are off, 0 and none.
 */
public final class BubbleSwitchConfig {

    @SerializedName("switch")
    public boolean switchOn;

    @SerializedName("interval")
    public long interval;

    @SerializedName("types")
    public String types;

    public BubbleSwitchConfig(boolean switchOn, long interval, String types) {
        this.switchOn = switchOn;
        this.interval = interval;
        this.types = types;
    }

    /** Default arguments: bit 1 leaves switchOn off, bit 2 interval 0, bit 4 types null. */
    public BubbleSwitchConfig(boolean switchOn, long interval, String types, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : switchOn, (mask & 2) != 0 ? 0L : interval, (mask & 4) != 0 ? null : types);
    }

    public boolean getSwitch() {
        return switchOn;
    }

    @Override
    public String toString() {
        return "BubbleSwitchConfig(switch=" + switchOn + ", interval=" + interval + ", types=" + types + ")";
    }
}
