package runtime;

import com.kuaishou.krn.load.JsRuntimeState;

/** A ready runtime: its state, and whether the page's script loaded (true also when there was none to load). */
public class RuntimeResult {
    public final JsRuntimeState state;
    public final boolean loaded;

    public RuntimeResult(JsRuntimeState state, boolean loaded) {
        this.state = state;
        this.loaded = loaded;
    }
}
