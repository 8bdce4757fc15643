/*
 * Holds an integer level and an enabled flag. The constructor sets both, unless its patch hook
 * handles the call.
 */
package app.photo3;

import com.kwai.robust.PatchProxy;

public class StateFlag {
    public boolean enabled;
    public int level;

    public StateFlag(int level, boolean enabled) {
        if (PatchProxy.applyVoidIntBoolean(StateFlag.class, "1", this, level, enabled)) {
            return;
        }
        this.level = level;
        this.enabled = enabled;
    }
}
