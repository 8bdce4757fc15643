/*
 * Plain item record with ids, text, a type, four paddings and a visibility flag.
 */
package layout;

import com.kwai.robust.PatchProxy;

public class LayoutItem {
    public int id;
    public String name;
    public String title;
    public int type;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public boolean visible;

    public LayoutItem() {
        if (PatchProxy.applyVoid(this, LayoutItem.class, "1")) {
            return;
        }
        // Skipped when PatchProxy.applyVoid returns true; these values equal the Java defaults, so
        // the fields read the same either way.
        paddingLeft = 0.0F;
        paddingTop = 0.0F;
        paddingRight = 0.0F;
        paddingBottom = 0.0F;
        visible = false;
    }
}
