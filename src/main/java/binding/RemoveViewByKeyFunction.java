package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.removeViewByKey of NSR scripts: hands the arguments to the UIManager module's removeViewByKey. */
public final class RemoveViewByKeyFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public RemoveViewByKeyFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.removeViewByKey(args);
        return null;
    }
}
