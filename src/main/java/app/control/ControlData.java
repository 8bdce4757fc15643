/*
 * Holds control settings that Gson reads by the serialized names: a request interval in
 * milliseconds, a list of package names to collect and a package name. Equality and hashing cover
 * all three fields, and a null field equals only another null.
 */
package app.control;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

import com.google.gson.annotations.SerializedName;

public final class ControlData {
    /**
     * The initial values apply whenever the JSON leaves a key out, because Gson builds the object
     * through its no-argument constructor.
     */
    @SerializedName("request_interval_ms")
    public long requestIntervalInMs = 0;
    @SerializedName("to_collect")
    @Nullable
    public List<String> toCollectPkgList = CollectionUtils.emptyList();
    @SerializedName("pkg")
    @Nullable
    public String pkg = "";

    @Nullable
    public final String getPkg() {
        return this.pkg;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ControlData) {
            ControlData controlData = (ControlData) obj;
            return this.requestIntervalInMs == controlData.requestIntervalInMs && Intrinsics.areEqual(this.toCollectPkgList, controlData.toCollectPkgList) && Intrinsics.areEqual(this.pkg, controlData.pkg);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long interval = this.requestIntervalInMs;
        List<String> list = this.toCollectPkgList;
        // The long is folded to an int by XOR of its two halves. For example, interval 1000 with a
        // null list and a null pkg gives (1000*31+0)*31+0 = 961000.
        int hashCode = ((((int) (interval ^ (interval >>> 32))) * 31) + (list != null ? list.hashCode() : 0)) * 31;
        String pkg = this.pkg;
        return hashCode + (pkg != null ? pkg.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ControlData(requestIntervalInMs=" + this.requestIntervalInMs + ", toCollectPkgList=" + this.toCollectPkgList + ", pkg=" + this.pkg + ")";
    }
}
