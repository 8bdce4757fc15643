package sharedialog;

import com.google.gson.JsonObject;

/**
 * Share dialog drawn from a template (show type 109).
 */
public class PageDurationCalculator extends ShareDialogModel {
    public String mTachTemplateId;
    public JsonObject mTachTemplateContent;
}
