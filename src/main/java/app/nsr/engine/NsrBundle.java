/*
 * Immutable description of one template bundle: its id, its version code, and the paths to its UI
 * template, its optional script template and its optional logic file. Equality and hashing cover
 * all five fields, but the cache key uses only the id and version. Two bundles with different
 * paths but the same id and version therefore share a cache key while still being unequal.
 */
package app.nsr.engine;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 封装NSR的bundle信息
 */
public final class NsrBundle {
    /**
     * Non-null, checked in the constructor; it is the first part of the cache key.
     */
    @NotNull
    public final String bundleId;
    /**
     * The second part of the cache key; a new version code gives a new key.
     */
    public final int bundleVersionCode;
    @NotNull
    public final String uiTemplateFilePath;
    /**
     * May be null; equals compares it null-safely and hashCode counts it as 0 when null.
     */
    @Nullable
    public final String scriptTemplateFilePath;
    /**
     * May be null; NsrEngine.createView passes it to NsrPreloader.preload.
     */
    @Nullable
    public final String logicFilePath;

    @Nullable
    public final String getLogicFilePath() {
        return this.logicFilePath;
    }

    @NotNull
    public final String getCacheKey() {
        Object applyResult = PatchProxy.apply(this, NsrBundle.class, "1");
        if (applyResult != PatchProxyResult.class) {
            return (String) applyResult;
        }

        Companion companion = NsrBundle.companion;
        String bundleId = this.bundleId;
        int bundleVersionCode = this.bundleVersionCode;
        // A PatchProxy result other than the marker replaces the computed key.
        Object keyResult = PatchProxy.applyObjectInt(Companion.class, "1",
                companion, bundleId, bundleVersionCode);
        String cacheKey;
        if (keyResult != PatchProxyResult.class) {
            cacheKey = (String) keyResult;
        } else {
            Intrinsics.checkNotNullParameter(bundleId, "bundleId");
            // Example: bundleId "feed" with version 3 gives "feed#3".
            cacheKey = bundleId + "#" + bundleVersionCode;
        }
        return cacheKey;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final static Companion companion = new Companion(null);

    /**
     * Only bundleId and uiTemplateFilePath are checked for null; the other two paths may be null.
     */
    public NsrBundle(@NotNull String bundleId, int bundleVersionCode, @NotNull String uiTemplateFilePath, @Nullable String scriptTemplateFilePath, @Nullable String logicFilePath) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(uiTemplateFilePath, "uiTemplateFilePath");
        this.bundleId = bundleId;
        this.bundleVersionCode = bundleVersionCode;
        this.uiTemplateFilePath = uiTemplateFilePath;
        this.scriptTemplateFilePath = scriptTemplateFilePath;

        this.logicFilePath = logicFilePath;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyResult = PatchProxy.applyOneRefs(other, this, NsrBundle.class, "6");
        if (applyResult != PatchProxyResult.class) {
            return (boolean) applyResult;
        }

        // The same instance returns true at once; otherwise the other object must be an NsrBundle
        // whose five fields all match.
        if (this != other) {
            if (other instanceof NsrBundle) {
                NsrBundle otherBundle = (NsrBundle) other;
                if (Intrinsics.areEqual(this.bundleId, otherBundle.bundleId)) {
                    if ((this.bundleVersionCode == otherBundle.bundleVersionCode)
                            && Intrinsics.areEqual(this.uiTemplateFilePath, otherBundle.uiTemplateFilePath)
                            && Intrinsics.areEqual(this.scriptTemplateFilePath, otherBundle.scriptTemplateFilePath)
                            && Intrinsics.areEqual(this.logicFilePath, otherBundle.logicFilePath)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Object applyResult = PatchProxy.apply(this, NsrBundle.class, "5");
        if (applyResult != PatchProxyResult.class) {
            return ((Number) applyResult).intValue();
        }

        // A 31-multiplier hash over the same fields that equals compares, so equal bundles hash
        // equally. Example: with a bundleId hash h, version 2 and three null paths, the result is
        // (h*31+2)*29791, wrapping on int overflow.
        int result = bundleId != null ? bundleId.hashCode() : 0;
        result = result * 31 + bundleVersionCode;
        result = result * 31 + (uiTemplateFilePath != null ? uiTemplateFilePath.hashCode() : 0);
        result = result * 31 + (scriptTemplateFilePath != null ? scriptTemplateFilePath.hashCode() : 0);
        result = result * 31 + (logicFilePath != null ? logicFilePath.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        Object applyResult = PatchProxy.apply(this, NsrBundle.class, "4");
        if (applyResult != PatchProxyResult.class) {
            return (String) applyResult;
        }

        // Used by NsrEngine and the consumers' log lines to identify the bundle.
        return "NsrBundle(bundleId=" + this.bundleId + ", bundleVersionCode=" + this.bundleVersionCode + ", uiTemplateFilePath=" + this.uiTemplateFilePath + ", scriptTemplateFilePath=" + this.scriptTemplateFilePath + ", logicFilePath=" + this.logicFilePath + ")";
    }
}
