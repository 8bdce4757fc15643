package binding;

import android.content.res.Resources;

import app.script.ScriptFunction;

/** Global.statusBarHeight of NSR scripts: the status bar height in dp (0 when unknown). */
public final class StatusBarHeightProvider implements ScriptFunction {
    public static final StatusBarHeightProvider INSTANCE = new StatusBarHeightProvider();

    @Override
    public Object call(Object[] args) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0f : resources.getDimensionPixelSize(id) / resources.getDisplayMetrics().density;
    }
}
