package growth;

import com.google.gson.annotations.SerializedName;

/**
 * Params of growth.smsActiveKCard (jsbridge2.JsBridge): the carrier number and the text that activates the card.
 */
public class SmsActiveKCardParams {
    @SerializedName("phoneNumber")
    public String mPhoneNumber;
    @SerializedName("content")
    public String mContent;
}
