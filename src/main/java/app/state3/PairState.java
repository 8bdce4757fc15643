/*
 * Holds two model entries and a flag. EMPTY is one shared instance with both entries null, and
 * because its fields are public, any change to EMPTY is seen by every user of it.
 */
package app.state3;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.ModelEntry;

public class PairState {

    public static final PairState EMPTY = new PairState(null, null);

    public ModelEntry first = null;
    public ModelEntry second = null;
    public boolean flag = false;

    public PairState(ModelEntry first, ModelEntry second) {
        if (PatchProxy.applyVoidTwoRefs(first, second, this, PairState.class, "1")) {
            return;
        }
        this.first = first;
        this.second = second;
    }
}
