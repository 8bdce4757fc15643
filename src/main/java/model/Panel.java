package model;

import com.google.gson.annotations.SerializedName;

/**
 * A share panel as the server describes it.
 */
public class Panel {

    /**
     * One channel or action of a share panel: its id, names, icon and the action URL its click
     * opens.
     */
    public static class OperationInfo {
        @SerializedName("id")
        public String mId;

        @SerializedName("camelName")
        public String mCamelName;

        @SerializedName("displayName")
        public String mDisplayName;

        @SerializedName("iconUrl")
        public String mIconUrl;

        public int mIconResId;

        @SerializedName("actionUrl")
        public String mActionUrl;

        @SerializedName("extraInfo")
        public String mExtraInfo;

        @SerializedName("autoHidePanelWhenClicked")
        public boolean mAutoHidePanelWhenClicked;
    }
}
