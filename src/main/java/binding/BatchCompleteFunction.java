package binding;

import app.script.ScriptFunction;

import nsrmodule.UiManagerModule;

/** UIManager.onBatchComplete of NSR scripts: hands the arguments to the UIManager module's onBatchComplete. */
public final class BatchCompleteFunction implements ScriptFunction {
    public final UiManagerModule uiManagerModule;

    public BatchCompleteFunction(UiManagerModule uiManagerModule) {
        this.uiManagerModule = uiManagerModule;
    }

    @Override
    public Object call(Object[] args) {
        uiManagerModule.onBatchComplete(args);
        return null;
    }
}
