/*
 * Gives scripts the full display width in dp, taken from the system display metrics rather than
 * from an activity window.
 */
package binding;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.script.ScriptFunction;

/** Global.screenWidth of NSR scripts: the screen width in dp. */
public final class ScreenWidthProvider implements ScriptFunction {
    public static final ScreenWidthProvider INSTANCE = new ScreenWidthProvider();

    @Override
    public Object call(Object[] args) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Float division by density: 1080 px at density 3.0 gives 360.0 dp.
        return metrics.widthPixels / metrics.density;
    }
}
