/*
 * Carries the arguments the pool needs to hand out a React instance: instance and bundle ids, the
 * JS framework, a minimum bundle version, cache flags, whether a preloaded engine may be reused,
 * and the instance type. The constructor null-checks the reference arguments, and every field
 * except loadFromCache and loadConfig is final. equals, hashCode and toString cover the same eight
 * constructor fields, so loadFromCache and loadConfig never affect equality or hashing. Each of
 * those methods, and setLoadConfig, first asks PatchProxy and returns its value when it supplies
 * one.
 */
package krn.pool;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import config.ExecutorConfig;

public final class ReactInstanceParams {
    /**
     * Not set by the constructor, so it starts false. Callers assign it after construction, and
     * getReactInstance forwards it to createReactInstance when a new instance is built.
     */
    public boolean loadFromCache;
    @NotNull
    public final String instanceId;
    @NotNull
    public final String bundleId;
    @NotNull
    public final JsFramework jsFramework;
    public final int minBundleVersion;
    public final boolean enableBundleCache;
    public final boolean forceShareEngine;
    /**
     * When true, getReactInstance first asks the hub for an existing candidate. A null candidate
     * falls back to creating a new instance.
     */
    public final boolean usedPreloadEngine;
    @NotNull
    public final KrnReactInstance.InstanceType instanceType;
    /**
     * Mutable and left out of equals and hashCode. The constructor gives each params object its
     * own fresh ExecutorConfig, and getReactInstance passes it on only when no candidate is
     * reused.
     */
    @NotNull
    public ExecutorConfig loadConfig;

    public ReactInstanceParams(@NotNull String instanceId, @NotNull String bundleId, @NotNull JsFramework jsFramework, int minBundleVersion, boolean enableBundleCache, boolean forceShareEngine, boolean usedPreloadEngine, @NotNull KrnReactInstance.InstanceType instanceType) {
        // A null in any of these four arguments makes construction fail before any field is
        // assigned; the int and boolean arguments need no check.
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(jsFramework, "jsFramework");
        Intrinsics.checkNotNullParameter(instanceType, "instanceType");
        this.instanceId = instanceId;
        this.bundleId = bundleId;
        this.jsFramework = jsFramework;
        this.minBundleVersion = minBundleVersion;
        this.enableBundleCache = enableBundleCache;
        this.forceShareEngine = forceShareEngine;
        this.usedPreloadEngine = usedPreloadEngine;
        this.instanceType = instanceType;
        this.loadConfig = new ExecutorConfig();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ReactInstanceParams.class, "6");
        // Identical references short-circuit to true. Otherwise obj must be a ReactInstanceParams
        // whose ids match by value, whose framework and instance type are the same reference, and
        // whose primitives are all equal.
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : this == obj || ((obj instanceof ReactInstanceParams) && Intrinsics.areEqual(this.instanceId, ((ReactInstanceParams) obj).instanceId) && Intrinsics.areEqual(this.bundleId, ((ReactInstanceParams) obj).bundleId) && this.jsFramework == ((ReactInstanceParams) obj).jsFramework && this.minBundleVersion == ((ReactInstanceParams) obj).minBundleVersion && this.enableBundleCache == ((ReactInstanceParams) obj).enableBundleCache && this.forceShareEngine == ((ReactInstanceParams) obj).forceShareEngine && this.usedPreloadEngine == ((ReactInstanceParams) obj).usedPreloadEngine && this.instanceType == ((ReactInstanceParams) obj).instanceType);
    }

    @NotNull
    public final String getBundleId() {
        return this.bundleId;
    }

    public final boolean getEnableBundleCache() {
        return this.enableBundleCache;
    }

    public final boolean isForceShareEngine() {
        return this.forceShareEngine;
    }

    @NotNull
    public final String getInstanceId() {
        return this.instanceId;
    }

    @NotNull
    public final KrnReactInstance.InstanceType getInstanceType() {
        return this.instanceType;
    }

    @NotNull
    public final JsFramework getJsFramework() {
        return this.jsFramework;
    }

    public final void setLoadConfig(@NotNull ExecutorConfig executorConfig) {
        // When PatchProxy handles the call, it returns early and skips both the null check and the
        // assignment.
        if (PatchProxy.applyVoidOneRefs(executorConfig, this, ReactInstanceParams.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(executorConfig, "<set-?>");
        this.loadConfig = executorConfig;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ReactInstanceParams.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Uses the usual 31-multiplier chain in field order: instanceId, bundleId, jsFramework,
        // minBundleVersion, the three booleans as 1 or 0, then instanceType. For example, if every
        // hash and flag were zero except enableBundleCache, the result would be 1*31^3 = 29791. If
        // only minBundleVersion were 1, it would be 31^4 = 923521. Int overflow wraps silently.
        int hashCode = this.jsFramework.hashCode() + ((this.bundleId.hashCode() + (this.instanceId.hashCode() * 31)) * 31);
        int hashWithBundleCache = (((hashCode * 31) + this.minBundleVersion) * 31 + (this.enableBundleCache ? 1 : 0)) * 31;
        int hashWithShareEngine = (hashWithBundleCache + (this.forceShareEngine ? 1 : 0)) * 31;
        return ((hashWithShareEngine + (this.usedPreloadEngine ? 1 : 0)) * 31) + this.instanceType.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ReactInstanceParams.class, "4");
        // usedPreloadEngine is printed under the key isUsedPreloadEngine, and loadFromCache and
        // loadConfig are not printed at all.
        return apply != PatchProxyResult.class ? (String) apply : "ReactInstanceParams(instanceId=" + this.instanceId + ", bundleId=" + this.bundleId + ", jsFramework=" + this.jsFramework + ", minBundleVersion=" + this.minBundleVersion + ", enableBundleCache=" + this.enableBundleCache + ", forceShareEngine=" + this.forceShareEngine + ", isUsedPreloadEngine=" + this.usedPreloadEngine + ", instanceType=" + this.instanceType + ')';
    }
}
