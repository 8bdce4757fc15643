package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.onFirstScreen of NSR scripts: hands the arguments to the UIManager module's onFirstScreen. */
public final class FirstScreenFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public FirstScreenFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.onFirstScreen(args);
        return null;
    }
}
