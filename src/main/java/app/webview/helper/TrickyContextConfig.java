/*
 * Gson-mapped switch and service blacklist that TrickyContextWrapper reads to decide where
 * getSystemService requests go. equals, hashCode and toString are value-based over both fields.
 */
package app.webview.helper;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

public final class TrickyContextConfig {
    /**
     * 是否开启
     */
    @SerializedName("enable")
    @JvmField
    public boolean enable;

    /**
     * getSystemService 的黑名单
     * 黑名单内的service使用父类的service，其他使用全局context的service
     */
    @SerializedName("black_list")
    @JvmField
    @org.jetbrains.annotations.Nullable
    public List<String> blackList;

    public TrickyContextConfig() {
        // The defaults, disabled with no blacklist, are assigned only when the patch call returns
        // false.
        if (!PatchProxy.applyVoidBooleanObject(TrickyContextConfig.class, "1", this, false, null)) {
            this.enable = false;
            this.blackList = null;
        }
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        Object proxyResult = PatchProxy.applyOneRefs(other, this, TrickyContextConfig.class, "6");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrickyContextConfig)) {
            return false;
        }
        TrickyContextConfig trickyContextConfig = (TrickyContextConfig) other;
        // Intrinsics.areEqual compares the lists null-safely, so two configs with the same flag
        // and null blacklists are equal.
        return this.enable == trickyContextConfig.enable && Intrinsics.areEqual(this.blackList, trickyContextConfig.blackList);
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, TrickyContextConfig.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }
        int enableHash = this.enable ? 1 : 0;
        // The hash is the flag bit times 31 plus the list hash: enabled with a null list gives
        // 1*31+0 = 31, and disabled with a null list gives 0.
        int result = enableHash * 31;
        List<String> list = this.blackList;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        Object proxyResult = PatchProxy.apply(this, TrickyContextConfig.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        // The list is printed through its own toString, so a missing list shows as null.
        return "TrickyContextConfig(enable=" + this.enable + ", blackList=" + this.blackList + ")";
    }
}
