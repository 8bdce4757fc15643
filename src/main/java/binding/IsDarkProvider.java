package binding;

import android.content.res.Configuration;
import android.content.res.Resources;

import app.script.ScriptFunction;

/** Global.isDark of NSR scripts: whether the system is in night mode. */
public final class IsDarkProvider implements ScriptFunction {
    public static final IsDarkProvider INSTANCE = new IsDarkProvider();

    @Override
    public Object call(Object[] args) {
        int nightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
