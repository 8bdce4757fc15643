/*
 * Carries the data for logging one page: a scene name, an optional extra name and top-page suffix,
 * and five encoded byte arrays. It also holds extension parameters and a mini-program flag. Unlike
 * its sibling bridge classes, its constructor never consults PatchProxy, while equals, hashCode
 * and toString do, returning any replacement result first. Otherwise byte arrays are compared,
 * hashed and printed by content, and strings and parameters use their own methods.
 */
package app.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LogPageBridgeData {

    /**
     * 场景名.
     * */
    @NotNull
    public String scene;

    @Nullable
    public String extraName;

    /**
     * 栈顶页面的后缀.
     * */
    @Nullable
    public String topPageSuffix;

    /**
     * ShowEvent byteArray.
     * */
    @Nullable
    public byte[] showEventBytes;

    /**
     * ContentWrapper byteArray.
     * */
    @Nullable
    public byte[] contentWrapperBytes;

    /**
     * The ExpTagTrans byteArray of entry.
     * */
    @Nullable
    public byte[] entryExpTagTransBytes;

    /**
     * The ExpTagTrans byteArray on enter.
     * */
    @Nullable
    public byte[] expTagTransBytes;

    /**
     * The ContentPackage byteArray on leave.
     * */
    @Nullable
    public byte[] contentPackageOnLeaveBytes;

    /**
     * Special Extension params.
     * 用于扩展的其他打点参数.
     * */
    @Nullable
    public CommonParams2 commonParams;

    /**
     * Log for miniprogram page or not.
     * */
    public boolean isLogMpPage;

    /**
     * Every construction runs these assignments, so a new instance always has scene "",
     * isLogMpPage false and null in every other reference field.
     */
    public LogPageBridgeData() {
        Intrinsics.checkNotNullParameter("", "scene");
        scene = "";
        this.extraName = null;
        this.topPageSuffix = null;
        this.showEventBytes = null;
        this.contentWrapperBytes = null;
        this.entryExpTagTransBytes = null;
        this.expTagTransBytes = null;
        this.contentPackageOnLeaveBytes = null;
        this.commonParams = null;
        this.isLogMpPage = false;
    }

    @Override
    @NotNull
    public String toString() {
        // A result other than the PatchProxyResult.class sentinel replaces the whole method body.
        Object patched = PatchProxy.apply(this, LogPageBridgeData.class, "6");
        if (patched != PatchProxyResult.class) {
            return (String) patched;
        }
        String sceneName = this.scene;
        String extra = this.extraName;
        String suffix = this.topPageSuffix;
        // Each array is printed by content, for example {1, 2} as [1, 2] and null as null. Labels
        // use the ByteArray suffix rather than the field names.
        String showEventText = Arrays.toString(this.showEventBytes);
        String contentWrapperText = Arrays.toString(this.contentWrapperBytes);
        String entryExpTagTransText = Arrays.toString(this.entryExpTagTransBytes);
        String expTagTransText = Arrays.toString(this.expTagTransBytes);
        String contentPackageOnLeaveText = Arrays.toString(this.contentPackageOnLeaveBytes);
        CommonParams2 params = this.commonParams;
        boolean logMpPage = this.isLogMpPage;
        // Field order in the text follows declaration order and matches the order used by hashCode
        // and equals.
        return "LogPageBridgeData(scene=" + sceneName + ", extraName=" + extra + ", topPageSuffix=" + suffix + ", showEventByteArray=" + showEventText + ", contentWrapperByteArray=" + contentWrapperText + ", entryExpTagTransByteArray=" + entryExpTagTransText + ", expTagTransByteArray=" + expTagTransText + ", contentPackageOnLeaveByteArray=" + contentPackageOnLeaveText + ", commonParams=" + params + ", isLogMpPage=" + logMpPage + ')';
    }

    @Override
    public int hashCode() {
        Object patched = PatchProxy.apply(this, LogPageBridgeData.class, "3");
        if (patched != PatchProxyResult.class) {
            return ((Number) patched).intValue();
        }
        // scene is dereferenced without a null check, so it must stay non-null, as its @NotNull
        // marks. An empty scene contributes 0.
        int hash = this.scene.hashCode() * 31;
        String extra = this.extraName;
        // Each later field is folded in as hash = (hash + fieldHash) * 31, with 0 for null. Byte
        // arrays use Arrays.hashCode, so equal contents give equal hashes.
        hash = (hash + (extra != null ? extra.hashCode() : 0)) * 31;
        String suffix = this.topPageSuffix;
        hash = (hash + (suffix != null ? suffix.hashCode() : 0)) * 31;
        byte[] bytes = this.showEventBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        bytes = this.contentWrapperBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        bytes = this.entryExpTagTransBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        bytes = this.expTagTransBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        bytes = this.contentPackageOnLeaveBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        CommonParams2 params = this.commonParams;
        hash = (hash + (params != null ? params.hashCode() : 0)) * 31;
        // The flag adds 1231 for true and 1237 for false, the same values as Boolean.hashCode. A
        // freshly built instance therefore hashes to 0 through every step plus 1237, giving 1237.
        return hash + (this.isLogMpPage ? 1231 : 1237);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object patched = PatchProxy.applyOneRefs(other, this, LogPageBridgeData.class, "2");
        if (patched != PatchProxyResult.class) {
            return (Boolean) patched;
        } else if (this == other) {
            return true;
        } else if (other != null && LogPageBridgeData.class == other.getClass()) {
            LogPageBridgeData that = (LogPageBridgeData) other;
            // Checks run in declaration order and return false at the first mismatch: the three
            // strings, then the five arrays, then commonParams and the flag.
            if (!Intrinsics.areEqual(this.scene, that.scene)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraName, that.extraName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topPageSuffix, that.topPageSuffix)) {
                return false;
            } else {
                // Two arrays match only when both are null, or both are non-null with equal length
                // and elements. Two different arrays holding the same bytes count as equal.
                if (this.showEventBytes != null) {
                    if (that.showEventBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(this.showEventBytes, that.showEventBytes)) {
                        return false;
                    }
                } else if (that.showEventBytes != null) {
                    return false;
                }

                if (this.contentWrapperBytes != null) {
                    if (that.contentWrapperBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(this.contentWrapperBytes, that.contentWrapperBytes)) {
                        return false;
                    }
                } else if (that.contentWrapperBytes != null) {
                    return false;
                }

                if (this.entryExpTagTransBytes != null) {
                    if (that.entryExpTagTransBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(this.entryExpTagTransBytes, that.entryExpTagTransBytes)) {
                        return false;
                    }
                } else if (that.entryExpTagTransBytes != null) {
                    return false;
                }

                if (this.expTagTransBytes != null) {
                    if (that.expTagTransBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(this.expTagTransBytes, that.expTagTransBytes)) {
                        return false;
                    }
                } else if (that.expTagTransBytes != null) {
                    return false;
                }

                if (this.contentPackageOnLeaveBytes != null) {
                    if (that.contentPackageOnLeaveBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(this.contentPackageOnLeaveBytes, that.contentPackageOnLeaveBytes)) {
                        return false;
                    }
                } else if (that.contentPackageOnLeaveBytes != null) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.commonParams, that.commonParams)) {
                    return false;
                } else {
                    // Reached only when every earlier field matched, so the flag alone decides the
                    // result.
                    return this.isLogMpPage == that.isLogMpPage;
                }
            }
        } else {
            return false;
        }
    }
}
