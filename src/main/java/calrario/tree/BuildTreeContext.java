/*
 * Holds the activity and the two maps passed in when a tree is built. Equality and hashing are
 * value-based over activity and otherParams. The constructor and each override first ask
 * PatchProxy for a result and use it when one is given; otherwise they run their own body.
 */
package calrario.tree;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

/**
 * Inputs for building a CalraRio tree. Only activity and otherParams take part in equals, hashCode
 * and toString, so contexts that differ only in params compare equal.
 */
public final class BuildTreeContext {

    @Nullable
    public FragmentActivity activity;

    /**
     * Null is its own value here: two null maps match, but null never equals an empty map, even
     * though both hash to 0.
     */
    @Nullable
    public Map<String, Object> otherParams;

    /**
     * Defaults to Kotlin's empty map, which rejects writes, so replace the field rather than
     * putting into it.
     */
    @NotNull
    public Map<String, Object> params;

    public BuildTreeContext() {
        // The fields are assigned only when PatchProxy does not take over the constructor; the two
        // null arguments carry no values.
        if (!PatchProxy.applyVoidTwoRefs(null, null, this, BuildTreeContext.class, "1")) {
            this.activity = null;
            this.otherParams = null;
            this.params = MapsKt.emptyMap();
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BuildTreeContext.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuildTreeContext)) {
            return false;
        }
        BuildTreeContext buildTreeContext = (BuildTreeContext) obj;
        // Intrinsics.areEqual calls equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.activity, buildTreeContext.activity)) {
            return false;
        }
        return Intrinsics.areEqual(this.otherParams, buildTreeContext.otherParams);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BuildTreeContext.class, "6");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        Activity currentActivity = this.activity;
        // Example: activity hash 5 and otherParams hash 7 give 5 * 31 + 7 = 162; a null for either
        // counts as 0, in line with equals.
        int hash = (currentActivity == null ? 0 : currentActivity.hashCode()) * 31;
        Map<String, Object> map = this.otherParams;
        return hash + (map != null ? map.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BuildTreeContext.class, "5");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BuildTreeCtx(activity=" + this.activity + ", otherParams=" + this.otherParams + ")";
    }
}
