package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.updateView of NSR scripts: hands the arguments to the UIManager module's updateView. */
public final class UpdateViewFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public UpdateViewFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.updateView(args);
        return null;
    }
}
