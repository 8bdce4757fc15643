/*
 * Abstract named action with public count and label fields; subclasses define execute().
 */
package live.gzone.tab;

import com.kwai.robust.PatchProxy;

public abstract class TabAction {
    public int count;
    public String label;
    public String name;

    public TabAction(String name) {
        // If PatchProxy intercepts, name stays null.
        if (PatchProxy.applyVoidOneRefs(name, this, TabAction.class, "1")) {
            return;
        }
        this.name = name;
    }

    public abstract void execute();
}
