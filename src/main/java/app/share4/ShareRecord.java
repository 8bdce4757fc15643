/*
 * Mutable record of an id, width, height and selection flag; only the id is set by the
 * constructor, and the other fields start at zero or false.
 */
package app.share4;

import com.kwai.robust.PatchProxy;

public final class ShareRecord {
    public int id;
    public int width;
    public int height;
    public boolean selected;

    public ShareRecord(int id) {
        if (PatchProxy.applyVoidInt(ShareRecord.class, "1", this, id)) {
            return;
        }
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public final int getWidth() {
        return width;
    }
}
