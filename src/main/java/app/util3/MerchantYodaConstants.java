/*
 * Holds a key name and a serializable item whose mPath field Gson fills from the JSON field
 * "path".
 */
package app.util3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public interface MerchantYodaConstants {
    @Deprecated
    String merchantYodaEntryWhiteListKey = "merchant_yoda_entry_white_list";

    class YodaEntryItem implements Serializable {
        public static final long serialVersionUID = -2931054598028281078L;

        @SerializedName("path")
        public String mPath;
    }
}
