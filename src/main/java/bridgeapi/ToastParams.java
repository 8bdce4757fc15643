/*
 * Holds one toast request from the page: its text, type, whether to add it to the window, and its
 * duration.
 */
package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class ToastParams implements Serializable {
    @SerializedName("toastText")
    public String mToastText;
    @SerializedName("toastType")
    public int mToastType;
    /**
     * Stays false when the page omits isAddToWindow.
     */
    @SerializedName("isAddToWindow")
    public boolean mIsAddToWindow;
    @SerializedName("duration")
    public int mDuration;

    @Override
    public String toString() {
        // Lists all four fields, for logs.
        return "ToastParams{mToastText=" + mToastText + ", mToastType=" + mToastType + ", mIsAddToWindow=" + mIsAddToWindow + ", mDuration=" + mDuration + "}";
    }
}
