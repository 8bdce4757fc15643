/*
 * Index of a share slot plus an enabled flag, which is false when only the index is given. Neither
 * field is final.
 */
package app.share3;

import com.kwai.robust.PatchProxy;

public final class ShareSlot {
  public boolean enabled;
  public int index;

  @kotlin.jvm.JvmOverloads
  public ShareSlot(int index2) {
    this(index2, false);
  }

  @kotlin.jvm.JvmOverloads
  public ShareSlot(int index2, boolean enabled2) {
    if (!PatchProxy.applyVoidIntBoolean(ShareSlot.class, "1", this, index2, enabled2)) {
      this.index = index2;
      this.enabled = enabled2;
    }
  }

  public final int getIndex() {
    return this.index;
  }
}
