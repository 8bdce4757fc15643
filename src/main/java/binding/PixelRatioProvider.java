/*
 * Reports the system display density, so a script can turn dp into pixels.
 */
package binding;

import android.content.res.Resources;

import app.script.ScriptFunction;

/** Global.pixelRatio of NSR scripts: pixels per dp. */
public final class PixelRatioProvider implements ScriptFunction {
    public static final PixelRatioProvider INSTANCE = new PixelRatioProvider();

    @Override
    public Object call(Object[] args) {
        // A 480 dpi display gives 3.0 here.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
