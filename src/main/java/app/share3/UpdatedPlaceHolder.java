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

  public UpdatedPlaceHolder(@NotNull String str, @NotNull List<? extends ShareOperation> list) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "placeHolders");
    this.id = str;
    // Keeps the caller's list without a copy, so later changes to it alter equals and hashCode.
    this.placeHolders = (List<ShareOperation>) list;
  }

  @NotNull
  public final String getId() {
    return this.id;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UpdatedPlaceHolder.class, "5");
    // Equal when both id and the list of placeholders match, whatever the instance.
    return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : this == obj || ((obj instanceof UpdatedPlaceHolder) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((UpdatedPlaceHolder) obj).id) && kotlin.jvm.internal.Intrinsics.areEqual(this.placeHolders, ((UpdatedPlaceHolder) obj).placeHolders));
  }

  @Override
  public int hashCode() {
    Object apply = PatchProxy.apply(this, UpdatedPlaceHolder.class, "4");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).intValue();
    }
    String str = this.id;
    // 31 * id hash + list hash, e.g. an id hash of 1 and a list hash of 2 give 33.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    List<ShareOperation> list = this.placeHolders;
    return hashCode + (list != null ? list.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    Object apply = PatchProxy.apply(this, UpdatedPlaceHolder.class, "3");
    return apply != PatchProxyResult.class ? (String) apply : "UpdatedPlaceHolder(id=" + this.id + ", placeHolders=" + this.placeHolders + ")";
  }
}
