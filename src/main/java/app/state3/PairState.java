package app.state3;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.ModelEntry;

public class PairState {

    public static final PairState EMPTY = new PairState(null, null);

    public ModelEntry first = null;
    public ModelEntry second = null;
    public boolean flag = false;

    /**
     * The arguments are never stored, so first and second stay null until they are assigned
     * afterwards.
     */
    public PairState(ModelEntry first, ModelEntry second) {
        if (PatchProxy.applyVoidTwoRefs(null, null, this, PairState.class, "1")) {
            return;
        }
    }
}
