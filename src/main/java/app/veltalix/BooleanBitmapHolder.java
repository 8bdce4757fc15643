package app.veltalix;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * A list of flag words read by VeltaLixSwitchManager, with 32 flags per entry and the lowest bit
 * first.
 */
public final class BooleanBitmapHolder {
    @NotNull
    @SerializedName("boolean_bitmap")
    public List<Long> mBooleanBitmap = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    @NotNull
    public final List<Long> getBooleanBitmap() {
        return this.mBooleanBitmap;
    }
}
