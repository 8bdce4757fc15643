package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.addViewByKey of NSR scripts: hands the arguments to the UIManager module's addViewByKey. */
public final class AddViewByKeyFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public AddViewByKeyFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.addViewByKey(args);
        return null;
    }
}
