package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.updateViewByKey of NSR scripts: hands the arguments to the UIManager module's updateViewByKey. */
public final class UpdateViewByKeyFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public UpdateViewByKeyFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.updateViewByKey(args);
        return null;
    }
}
