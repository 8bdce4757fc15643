package painter;

import com.google.gson.JsonObject;

/**
 * A poster drawn from a Tachikoma template: "templateId|viewKey", and the data the template is
 * filled with.
 */
public class Selection {
    public String mTkTemplateId;
    public JsonObject mTkContent;
}
