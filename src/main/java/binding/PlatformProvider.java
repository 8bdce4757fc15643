/*
 * Scripts get the same constant string on every call and can branch on it.
 */
package binding;

import app.script.ScriptFunction;

/** Global.platform of NSR scripts. */
public final class PlatformProvider implements ScriptFunction {
    public static final PlatformProvider INSTANCE = new PlatformProvider();

    @Override
    public Object call(Object[] args) {
        return "android";
    }
}
