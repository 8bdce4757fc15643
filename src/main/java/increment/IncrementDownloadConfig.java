/*
 * Holds the two increment download settings, which Gson reads from the JSON fields
 * origin_size_in_kb and patch_rate, and gives the class value equality over both fields. The
 * constructor, equals, hashCode and toString each let a PatchProxy hook answer first.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncrementDownloadConfig {

  public final long getOriginSizeInKB() {
    return originSizeInKB;
  }

  public final float getPatchRate() {
    return patchRate;
  }

  @SerializedName("origin_size_in_kb")
  public long originSizeInKB;
  @SerializedName("patch_rate")
  public float patchRate;

  public IncrementDownloadConfig(long originSizeInKB, float patchRate) {
    // If a hook handles construction, both fields keep their zero defaults.
    if (PatchProxy.isSupport(IncrementDownloadConfig.class)
        && PatchProxy.applyVoidTwoRefs(originSizeInKB, patchRate, this, IncrementDownloadConfig.class, "1")) {
      return;
    }
    this.originSizeInKB = originSizeInKB;
    this.patchRate = patchRate;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
     Object result = PatchProxy.applyOneRefs(obj, this, IncrementDownloadConfig.class, "6");
     if (result != PatchProxyResult.class) {
       return (boolean) result;
     } else if (this == obj) {
        return true;
     } else if (!(obj instanceof IncrementDownloadConfig)) {
        return false;
     } else {
        IncrementDownloadConfig other = (IncrementDownloadConfig)obj;
        if (this.originSizeInKB != other.originSizeInKB) {
           return false;
        } else {
           // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which
           // matches floatToIntBits in hashCode.
           return Float.compare(this.patchRate, other.patchRate) == 0;
        }
     }
  }

  @Override
  public int hashCode() {
     Object result = PatchProxy.apply(this, IncrementDownloadConfig.class, "5");
     // XORs the long's high half into its low half, then combines the fields as 31 times that
     // value plus the float bits. For originSizeInKB 100 and patchRate 0.1F this is 100 * 31 +
     // floatToIntBits(0.1F).
     return result != PatchProxyResult.class ? ((Number)result).intValue() : (((int)(this.originSizeInKB ^ this.originSizeInKB >>> 32) * 31 + Float.floatToIntBits(this.patchRate)));
  }

  @Override
  @NotNull
  public String toString() {
     Object result = PatchProxy.apply(this, IncrementDownloadConfig.class, "4");
    return result != PatchProxyResult.class ? (String)result : "IncrementDownloadConfig(originSizeInKB=" + this.originSizeInKB + ", patchRate=" + this.patchRate + ")";
  }
}
