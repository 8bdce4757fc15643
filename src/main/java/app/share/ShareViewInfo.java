/*
 * Value holder for a view's position, size, optional width-to-height ratio and a swipe flag, with
 * field-wise equals, hashCode and toString. Each of these, and the full constructor, first
 * consults PatchProxy. When PatchProxy returns something other than the PatchProxyResult.class
 * marker, or reports the call handled, that outcome replaces the built-in logic.
 */
package app.share;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ShareViewInfo {

  public int x;

  public int y;

  public int width;

  public int height;

  @Nullable
  public Float widthHeightRatio;

  public boolean enableSwipe;

  public final int getX() {
    return this.x;
  }

  public final int getY() {
    return this.y;
  }

  public final void setEnableSwipe(boolean enableSwipe) {
    this.enableSwipe = enableSwipe;
  }

  public ShareViewInfo() {
    // Mask 63 sets all six default bits, giving x, y, width and height 0, a null ratio and
    // enableSwipe true.
    this(0, 0, 0, 0, (Float)null, false, 63, (DefaultConstructorMarker)null);
  }

  @Override
  public boolean equals(@Nullable Object object) {
    Object result = PatchProxy.applyOneRefs(object, this, ShareViewInfo.class, "6");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    // The same reference is equal at once. Otherwise the other object must be a ShareViewInfo with
    // every field matching, and the ratio is compared null-safely.
    if (this != object) {
      if (object instanceof ShareViewInfo) {
        ShareViewInfo shareViewInfo = (ShareViewInfo) object;
        if (this.x != shareViewInfo.x || this.y != shareViewInfo.y || this.width != shareViewInfo.width || this.height != shareViewInfo.height || !Intrinsics.areEqual(this.widthHeightRatio, shareViewInfo.widthHeightRatio) || this.enableSwipe != shareViewInfo.enableSwipe) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object result = PatchProxy.apply(this, ShareViewInfo.class, "5");
    if (result != PatchProxyResult.class) {
      return ((Number) result).intValue();
    }
    // Folds the fields with factor 31. For example, x=1, y=2, width=3, a null ratio and swipe on
    // give ((1*31+2)*31+3)*31 = 31806, then times 31 = 985986, plus 1 = 985987.
    int hashCode = ((((this.x * 31) + this.y) * 31) + this.width) * 31;
    Float f = this.widthHeightRatio;
    int hashCode2 = (hashCode + (f != null ? f.hashCode() : 0)) * 31;
    int swipeHash = this.enableSwipe ? 1 : 0;
    if (swipeHash != 0) {
      swipeHash = 1;
    }
    return hashCode2 + swipeHash;
  }

  @Override
  @NotNull
  public String toString() {
    Object obj = PatchProxy.apply(this, ShareViewInfo.class, "4");
    if (obj != PatchProxyResult.class) {
      return (String) obj;
    }
    return "ShareViewInfo(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ", widthHeightRatio=" + this.widthHeightRatio + ", enableSwipe=" + this.enableSwipe + ')';
  }

  // Each set bit of defaultsMask makes the matching argument take its default value.
  public ShareViewInfo(int x, int y, int width, int height, Float widthHeightRatio, boolean enableSwipe, int defaultsMask, DefaultConstructorMarker marker) {
    if ((defaultsMask & 1) != 0) {
      x = 0;
    }
    if ((defaultsMask & 2) != 0) {
      y = 0;
    }
    if ((defaultsMask & 4) != 0) {
      width = 0;
    }
    if ((defaultsMask & 8) != 0) {
      height = 0;
    }
    if ((defaultsMask & 16) != 0) {
      widthHeightRatio = null;
    }
    if ((defaultsMask & 32) != 0) {
      enableSwipe = true;
    }
    // When PatchProxy supports the class and applyVoid reports the call handled, the assignments
    // are skipped and the fields keep their Java defaults: 0, null and false.
    if (!PatchProxy.isSupport(ShareViewInfo.class) || !PatchProxy.applyVoid(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(width), Integer.valueOf(height), widthHeightRatio, Boolean.valueOf(enableSwipe)}, this, ShareViewInfo.class, "1")) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.widthHeightRatio = widthHeightRatio;
      this.enableSwipe = enableSwipe;
    }
  }
}
