package sharedialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The share dialog data that a share request carries.
 */
public final class AnalyticsHub {
    private AnalyticsHub() {
    }

    /** Which dialog to show, for which product, and what it shows. */
    public static class DialogData {
        public String mCurrentType;
        public String mOriginKpn;
        public String mOriginSubBiz;
        public String mKpn;
        public String mSubBiz;
        public String mKwaiUrl;
        public JsonElement mExtParams;
        public KrnInitCommonParams mDialogInfoModel;
        public JsonObject mDialogInfoJson;
    }
}
