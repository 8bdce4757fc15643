/*
 * Gives scripts the full display height in dp, taken from the system display metrics rather than
 * from an activity window.
 */
package binding;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.script.ScriptFunction;

/** Global.screenHeight of NSR scripts: the screen height in dp. */
public final class ScreenHeightProvider implements ScriptFunction {
    public static final ScreenHeightProvider INSTANCE = new ScreenHeightProvider();

    @Override
    public Object call(Object[] args) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Float division by density: 2400 px at density 3.0 gives 800.0 dp.
        return metrics.heightPixels / metrics.density;
    }
}
