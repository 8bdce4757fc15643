/*
 * Options the page passes to tool.scanCode for the scan page, which Gson fills from JSON under the
 * named keys.
 */
package bridgebeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Params of tool.scanCode: what the scan page shows and does.
 */
public class ScanCodeParams {
    /**
     * Starts as an empty string, so it stays non-null when the JSON omits fromScene; the other
     * strings then stay null.
     */
    @SerializedName("fromScene")
    public String mFromScene = "";
    @SerializedName("activityType")
    public int mActivityType;
    @SerializedName("pageTitle")
    public String mPageTitle;
    @SerializedName("pageDes")
    public String mPageDes;
    @SerializedName("hideLeftBotBtn")
    public boolean mHideLeftBotBtn;
    @SerializedName("needCallBack")
    public boolean mIsNeedCallBack;
    @SerializedName("targetHandlerActionList")
    public List<String> mTargetHandlerActionList;
    @SerializedName("forceCloseScanPage")
    public boolean mIsForceCloseScanPage;
}
