/*
 * Pairs a main bundle row with its sub bundle rows, as Room returns them from the @Transaction
 * queries in BundleDao. Room fills mainBundle from the row's columns and subBundles from
 * sub_bundle rows whose main_id equals the row's id. The constructor also copies a few main bundle
 * values into @Ignore fields for direct reading. Equality, hash and text form use only the two
 * stored parts.
 */
package kds.bundle.db;

import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BundleEntity {

    @NotNull
    @Embedded
    public final MainBundle mainBundle;

    /**
     * Room fills this with the sub rows whose main_id equals this row's id, and gives an empty
     * list when there are none.
     */
    @NotNull
    @Relation(parentColumn = "id", entityColumn = "main_id")
    public final List<SubBundle> subBundles;

    /**
     * This field and the next four are copied once in the constructor and are not columns. They do
     * not follow later changes inside mainBundle.
     */
    @NotNull
    @Ignore
    public final String name;

    @NotNull
    @Ignore
    public final String md5;

    @Ignore
    public final int state;

    @NotNull
    @Ignore
    public final String url;

    /**
     * The only copied value allowed to be null.
     */
    @Nullable
    @Ignore
    public final String extraInfo;

    /**
     * Room builds instances through this constructor. The null checks throw before any field is
     * set.
     */
    public BundleEntity(@NotNull MainBundle mainBundle, @NotNull List<SubBundle> subBundles) {
        Intrinsics.checkNotNullParameter(mainBundle, "mainBundle");
        Intrinsics.checkNotNullParameter(subBundles, "subBundles");
        this.mainBundle = mainBundle;
        this.subBundles = subBundles;
        name = mainBundle.getName();
        md5 = mainBundle.getMd5();
        state = mainBundle.getState();
        url = mainBundle.getUrl();
        extraInfo = mainBundle.getExtraInfo();
    }

    @NotNull
    public final MainBundle getMainBundle() {
        return mainBundle;
    }

    @NotNull
    public final List<SubBundle> getSubBundles() {
        return subBundles;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BundleEntity.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // The same instance is always equal. Otherwise both parts must be equal, and since List
        // equality depends on order, the same sub bundles in a different order compare unequal.
        if (this != obj) {
            if (!(obj instanceof BundleEntity) ||
                !Intrinsics.areEqual(this.mainBundle, ((BundleEntity) obj).mainBundle) ||
                !Intrinsics.areEqual(this.subBundles, ((BundleEntity) obj).subBundles)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BundleEntity.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        MainBundle mainBundle = this.mainBundle;
        // Computed as mainHash * 31 + listHash over the same two fields equals compares, keeping
        // hash and equality consistent.
        int hashCode = (mainBundle != null ? mainBundle.hashCode() : 0) * 31;
        List<SubBundle> list = this.subBundles;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BundleEntity.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BundleEntity(mainBundle=" + this.mainBundle + ", subBundles=" + this.subBundles + ")";
    }
}
