/*
 * Holds one mutable enabled flag, which is false after construction whichever constructor path
 * runs.
 */
package app.home3;

import com.kwai.robust.PatchProxy;

public class HomeFlags {
    public boolean enabled;

    public HomeFlags() {
        if (PatchProxy.applyVoid(this, HomeFlags.class, "1")) {
            return;
        }
        this.enabled = false;
    }
}
