/*
 * Describes one patch file for Gson: source version, URL under key url, md5 and size. The
 * constructor sets sourceVersion and size to -1 and the strings to empty, so a missing numeric key
 * leaves -1 rather than 0.
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PatchInfo {

    @JvmField
    @SerializedName("sourceVersion")
    public int sourceVersion;

    @NotNull
    @JvmField
    @SerializedName("url")
    public String patchPackageUrl;

    @NotNull
    @JvmField
    @SerializedName("md5")
    public String md5;

    @JvmField
    @SerializedName("size")
    public long size;

    /**
     * Skipped entirely when PatchProxy handles the call, leaving the numbers 0 and the strings
     * null.
     */
    public PatchInfo() {
        if (PatchProxy.applyVoid(this, PatchInfo.class, "2")) {
            return;
        }
        sourceVersion = -1;
        patchPackageUrl = "";
        md5 = "";
        size = -1;
    }

    /**
     * Companion has no members; the DefaultConstructorMarker constructor ignores its argument.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
