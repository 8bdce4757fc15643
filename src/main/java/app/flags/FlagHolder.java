/*
 * Holds two public boolean flags, with a nested Flags class of the same shape. Each constructor
 * skips its explicit false assignments when its PatchProxy hook handles construction. Java already
 * defaults the fields to false, so the result is the same either way.
 */
package app.flags;

import com.kwai.robust.PatchProxy;

/**
 * Holds two boolean flags with default value false.
 */
public class FlagHolder {
    public boolean active;
    public boolean enabled;

    public FlagHolder() {
        if (PatchProxy.applyVoid(this, FlagHolder.class, "1")) {
            return;
        }
        active = false;
        enabled = false;
    }

    public static class Flags {
        public boolean active;
        public boolean enabled;

        public Flags() {
            if (PatchProxy.applyVoid(this, Flags.class, "1")) {
                return;
            }
            active = false;
            enabled = false;
        }
    }
}
