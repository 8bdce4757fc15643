package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.addView of NSR scripts: hands the arguments to the UIManager module's addView. */
public final class AddViewFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public AddViewFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.addView(args);
        return null;
    }
}
