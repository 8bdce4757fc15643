package binding;

import java.util.ArrayList;

import app.nsr.TemplateViewManager;
import app.nsr.config.EngineConfig;
import app.script.ScriptFunction;

/**
 * Global.loopIndexArray of NSR scripts: the indexes of the loops that the view being built is in,
 * outermost first, with the current iteration last (empty outside a loop or a build).
 */
public final class LoopIndexProvider implements ScriptFunction {
    public final EngineConfig engineConfig;

    public LoopIndexProvider(EngineConfig engineConfig) {
        this.engineConfig = engineConfig;
    }

    @Override
    public Object call(Object[] args) {
        ArrayList<Integer> indexes = new ArrayList<>();
        TemplateViewManager viewManager = engineConfig.getScriptRunner().viewManager;
        if (viewManager != null) {
            indexes.addAll(viewManager.indexStack);
        }
        return indexes;
    }
}
