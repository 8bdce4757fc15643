package sharedialog;

import com.google.gson.JsonObject;

/**
 * What a share dialog shows; the subclass is chosen by the show type (100 action button, 101
 * picture button, 102 covers, 104 default, 105 to 107 and 109 templates).
 */
public class ShareDialogModel {
    public String mOriginKpn;
    public String mOriginSubBiz;
    public String mKpn;
    public String mSubBiz;
    public String mKwaiUrl;
    public JsonObject mExtParams;
    public int mShowType;
    public String mShareId;
    public String mShareObjectId;
    public String mShareResourceType;

    /** The show type that the dialog data names, e.g. "100"; 0 when it names none. */
    public static int getShowType(String currentType) {
        try {
            return Integer.parseInt(currentType.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
