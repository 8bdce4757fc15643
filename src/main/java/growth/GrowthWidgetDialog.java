package growth;

import com.google.gson.annotations.SerializedName;

/**
 * Param of growth.clickGrowthWidgetTask (jsbridge2.JsBridge): the widget dialog's link that its click opens.
 */
public class GrowthWidgetDialog {
    @SerializedName("url")
    public String mUrl;
}
