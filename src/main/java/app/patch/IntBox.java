/*
 * Mutable int holder. The constructor stores i unless PatchProxy.applyVoidInt returns true, which
 * leaves value at 0.
 */
package app.patch;

import com.kwai.robust.PatchProxy;

public final class IntBox {
    public int value;

    public IntBox(int i) {
        if (PatchProxy.applyVoidInt(IntBox.class, "1", this, i)) {
            return;
        }
        this.value = i;
    }
}
