/*
 * Holds the view-tree null-pointer monitor settings, filled by Gson from the JSON keys named in
 * the SerializedName annotations; keys absent from the JSON leave fields at Java defaults of false
 * and 0.
 */
package app.viewtree;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class ViewTreeNPEMonitorConfig {
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("monitorTouchEvent")
    public boolean monitorTouchEvent;
    @SerializedName("monitorTraversalEvent")
    public boolean monitorTraversalEvent;
    @SerializedName("traceStrategy")
    public int traceStrategy;

    /**
     * Only enable is exposed through a getter; the other settings are read through the public
     * fields.
     */
    public final boolean isEnable() {
        return enable;
    }

    @Override
    @NotNull
    public String toString() {
        return "ViewTreeNPEMonitorConfig(enable=" + enable + ", monitorTouchEvent=" + monitorTouchEvent + ", monitorTraversalEvent=" + monitorTraversalEvent + ", traceStrategy=" + traceStrategy + ")";
    }
}
