package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.removeView of NSR scripts: hands the arguments to the UIManager module's removeView. */
public final class RemoveViewFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public RemoveViewFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.removeView(args);
        return null;
    }
}
