package binding;

import app.script.ScriptFunction;

import env.AppEnvironment;

/** Global.appVersion of NSR scripts: the app's version name. */
public final class AppVersionProvider implements ScriptFunction {
    public static final AppVersionProvider INSTANCE = new AppVersionProvider();

    @Override
    public Object call(Object[] args) {
        return AppEnvironment.VERSION;
    }
}
