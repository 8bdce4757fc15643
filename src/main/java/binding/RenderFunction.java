package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.render of NSR scripts: hands the arguments to the UIManager module's render. */
public final class RenderFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public RenderFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.render(args);
        return null;
    }
}
