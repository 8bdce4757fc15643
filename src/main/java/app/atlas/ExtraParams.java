/*
 * Holds a string-keyed map of extra values.
 */
package app.atlas;

import com.kwai.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class ExtraParams {
    public Map<String, Object> params;

    public ExtraParams() {
        // If the patch hook handles construction, the method returns early and params stays null.
        if (PatchProxy.applyVoid(this, ExtraParams.class, "1")) {
            return;
        }
        this.params = new HashMap();
    }
}
