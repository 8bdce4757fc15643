/*
 * Gson-mapped configuration for the multi-tab component, where each field is filled from the JSON
 * key named in its annotation. ConfigApplyTask reads the pager style, pull-refresh and height
 * values, the selected index and the dynamic-view flag. Lengths are in dp, and colors are int
 * values passed straight to setBackgroundColor.
 */
package com.kwai.kds.krn.api.page.tabs;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Config for the multi tabs component
 */
public class TabConfig{

    /**
     * Styling for the view pager; ConfigApplyTask converts the margins and radii from dp and uses
     * the largest radius for every rounded corner.
     */
    public class PagerStyle {
        @SerializedName("backgroundColor")
        public int backgroundColor;
        @SerializedName("darkModeBackgroundColor")
        public int darkModeBackgroundColor;
        @SerializedName("leftMargin")
        public double leftMargin;
        @SerializedName("topMargin")
        public double topMargin;
        @SerializedName("rightMargin")
        public double rightMargin;
        @SerializedName("bottomMargin")
        public double bottomMargin;
        @SerializedName("borderRadius")
        public double borderRadius;
        @SerializedName("borderTopLeftRadius")
        public double borderTopLeftRadius;
        @SerializedName("borderTopRightRadius")
        public double borderTopRightRadius;
        @SerializedName("borderBottomLeftRadius")
        public double borderBottomLeftRadius;
        @SerializedName("borderBottomRightRadius")
        public double borderBottomRightRadius;
        @SerializedName("disableScroll")
        public boolean disableScroll = false; //page是否禁用滑动
    }

    public class TabItem {
        @SerializedName("title")
        public String title;
        @SerializedName("scheme")
        public String schemeUrl;
    }

    /**
     * Selected tab; values outside the tab list's range are ignored when the config is applied.
     */
    @SerializedName("index")
    public int index;
    @SerializedName("alignMode")
    public int alignMode;
    /**
     * Passed to the tab behavior as is; the value 2 also turns rebound on.
     */
    @SerializedName("pullRefreshType")
    public int pullRefreshType;
    /**
     * A value of 0 or less makes the header's measured height the minimum, so the header does not
     * collapse.
     */
    @SerializedName("minHeight")
    public double minHeight;
    /**
     * A negative value keeps the behavior's existing rebound limit.
     */
    @SerializedName("reboundMaxHeight")
    public double reboundMaxHeight;
    /**
     * Filled from the JSON key "pagerConfig"; when it is absent, the pager keeps its current
     * styling.
     */
    @SerializedName("pagerConfig")
    public PagerStyle pageConfig;
    @SerializedName("data")
    public List<TabItem> dataList;
    @SerializedName("useTabBarNativeDriver")
    public boolean useTabBarNativeDriver = false;
    @SerializedName("enableDynamicView")
    public boolean enableDynamicView = false;

    public TabConfig() {
        if (PatchProxy.applyVoid(this, TabConfig.class, "1")) {
            return;
        }
    }

}
