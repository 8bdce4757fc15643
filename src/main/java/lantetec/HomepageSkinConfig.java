/*
 * Gson-mapped skin description for the home page: icon URLs, color strings and image URLs for the
 * top area, side bar and side bar menu, plus nested configs for the home action bar, the bottom
 * action bar and the home tab bar. HomepageSkinManager reads it through a memoized switch supplier
 * and hands out the two bottom-bar configs, returning null for them when this whole object is
 * absent. A missing JSON key leaves Gson's default in the field, which is null for references and
 * false for mHideStatusBar.
 */
package lantetec;

import com.google.gson.annotations.SerializedName;

public class HomepageSkinConfig {
    @SerializedName("messageIconUrl")
    public String mMessageIconUrl;

    @SerializedName("noticeIconUrl")
    public String mNoticeIconUrl;

    /**
     * The JSON key is the singular "momentIconUrl" while the field name is plural; the mapping
     * rests only on the annotation, so renaming the field is harmless but changing the key is not.
     */
    @SerializedName("momentIconUrl")
    public String mMomentsIconUrl;

    @SerializedName("newsIconUrl")
    public String mNewsIconUrl;

    @SerializedName("hideStatusBar")
    public boolean mHideStatusBar;

    @SerializedName("moreIconColor")
    public String mMoreIconColor;

    @SerializedName("sideBarTopBgUrl")
    public String mSideBarTopBgUrl;

    @SerializedName("sideBarLeftTopIconUrl")
    public String mSideBarLeftTopIconUrl;

    @SerializedName("sideBarRightTopIconUrl")
    public String mSideBarRightTopIconUrl;

    @SerializedName("sideBarBottomBgUrl")
    public String mSideBarBottomBgUrl;

    @SerializedName("qrCodeIconColor")
    public String mQrCodeIconColor;

    @SerializedName("settingIconColor")
    public String mSettingIconColor;

    @SerializedName("sideBarTopTextColor")
    public String mSideBarTopTextColor;

    @SerializedName("sideBarBottomTextColor")
    public String mSideBarBottomTextColor;

    @SerializedName("childLockDefaultIconUrl")
    public String mChildLockDefaultIconUrl;

    @SerializedName("childLockOpenIconUrl")
    public String mChildLockOpenIconUrl;

    /**
     * Filled from "homeActionBarConfig"; SkinConfigProvider has no getter for this part, so
     * callers reach it through getSkinConfig.
     */
    @SerializedName("homeActionBarConfig")
    public homeactionbar.HomeActionBarSkinConfig mActionBarSkinConfig;

    @SerializedName("bottomActionBarConfig")
    public bottomactionbar.BottomActionBarSkinConfig mBottomActionBarSkinConfig;

    @SerializedName("sidebarMenuTitleColor")
    public String mSidebarMenuTitleColor;

    @SerializedName("sidebarMenuEditorTitleColor")
    public String mSidebarMenuEditorTitleColor;

    @SerializedName("sidebarMenuDescColor")
    public String mSidebarMenuDescColor;

    @SerializedName("sidebarMenuDefaultColor")
    public String mSidebarMenuDefaultColor;

    @SerializedName("sidebarMenuSelectedColor")
    public String mSidebarMenuSelectedColor;

    /**
     * These two values are suffixes rather than full URLs, so they are stored exactly as the
     * switch delivers them.
     */
    @SerializedName("sidebarMenuIconSuffix")
    public String mSidebarMenuIconSuffix;

    @SerializedName("sidebarMenuEditorIconSuffix")
    public String mSidebarMenuEditorIconSuffix;

    @SerializedName("sidebarArrowColor")
    public String mArrowColor;

    @SerializedName("sidebarBgColor")
    public String mSidebarBgColor;

    @SerializedName("nameTextColor")
    public String mNameTextColor;

    @SerializedName("descTextColor")
    public String mDescTextColor;

    @SerializedName("socialTextColor")
    public String mSocialTextColor;

    /**
     * Filled from the key "homeTabbarConfig"; HomepageSkinManager.getHomeBottomBarConfig returns
     * this field, or null when the enclosing config is null.
     */
    @SerializedName("homeTabbarConfig")
    public HomeBottomBarSkinConfig mHomeBottomBarSkinConfig;
}
