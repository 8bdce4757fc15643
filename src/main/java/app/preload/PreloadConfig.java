/*
 * Gson-mapped preload settings: a disk cache path, empty by default, and a preload time in
 * seconds.
 */
package app.preload;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class PreloadConfig {

    @SerializedName("diskCachePath")
    @NotNull
    public String diskCachePath = "";

    @SerializedName("preloadTimeSeconds")
    public long preloadTimeSeconds;
}
