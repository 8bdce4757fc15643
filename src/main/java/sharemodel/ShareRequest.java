package sharemodel;

import java.util.List;

/**
 * A share sent to IM contacts: its transaction id (the key its result listener is kept under), the
 * targets, the objects shared, the scene it was started from and an optional comment.
 */
public class ShareRequest {
    public final String transaction;
    public final List targets;
    public final List<? extends ShareObject> objects;
    public String mShareScene;
    public String comment;
    public String mShareSubBiz;
    public String mShareResourceType;

    public ShareRequest(String transaction, List<? extends Object> targets, List<? extends ShareObject> objects) {
        this.transaction = transaction;
        this.targets = targets;
        this.objects = objects;
    }
}
