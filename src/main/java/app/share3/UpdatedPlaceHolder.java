/*
 * Value object pairing a placeholder id with the operations that replace it. Equality, hashing and
 * toString all follow both fields.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdatedPlaceHolder {
  @NotNull
  public final String id;
  @NotNull
  public final List<ShareOperation> placeHolders;

  public UpdatedPlaceHolder(@NotNull String placeHolderId, @NotNull List<? extends ShareOperation> updatedPlaceHolders) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeHolderId, "id");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedPlaceHolders, "placeHolders");
    this.id = placeHolderId;
    // The caller's list is kept by reference through an unchecked cast to the wider element type,
    // so changing that list later changes equals and hashCode.
    this.placeHolders = (List<ShareOperation>) updatedPlaceHolders;
  }

  @NotNull
  public final String getId() {
    return this.id;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UpdatedPlaceHolder.class, "5");
    // Two instances are equal when they are the same object, or when they have equal ids and equal
    // operation lists, with order significant.
    return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : this == obj || ((obj instanceof UpdatedPlaceHolder) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((UpdatedPlaceHolder) obj).id) && kotlin.jvm.internal.Intrinsics.areEqual(this.placeHolders, ((UpdatedPlaceHolder) obj).placeHolders));
  }

  @Override
  public int hashCode() {
    Object apply = PatchProxy.apply(this, UpdatedPlaceHolder.class, "4");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).intValue();
    }
    String idValue = this.id;
    // Uses the usual multiplier of 31: an id of "a" hashes to 97, giving 3007, and an empty list
    // adds 1, for a total of 3008.
    int hashCode = (idValue != null ? idValue.hashCode() : 0) * 31;
    List<ShareOperation> placeHolderList = this.placeHolders;
    return hashCode + (placeHolderList != null ? placeHolderList.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    Object apply = PatchProxy.apply(this, UpdatedPlaceHolder.class, "3");
    return apply != PatchProxyResult.class ? (String) apply : "UpdatedPlaceHolder(id=" + this.id + ", placeHolders=" + this.placeHolders + ")";
  }
}
