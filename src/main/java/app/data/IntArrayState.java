/*
 * Plain holder for an int array, an offset and a flag; when PatchProxy handles the constructor
 * call, the fields keep their defaults.
 */
package app.data;

import com.kwai.robust.PatchProxy;

public class IntArrayState {
  public int[] values;
  public int offset;
  public boolean enabled;
  public IntArrayState(int[] values, int offset, boolean enabled) {
    if (PatchProxy.applyVoidObjectIntBoolean(IntArrayState.class, "1", this, values, offset, enabled)) {
      return;
    }
    this.values = values;
    this.offset = offset;
    this.enabled = enabled;
  }
}
