package lantetec;

import gi.c_2;

/**
 * Several fields differ from their annotation strings: mMomentsIconUrl is "momentIconUrl",
 * mArrowColor is "sidebarArrowColor" and mHomeBottomBarSkinConfig is "homeTabbarConfig". Renaming
 * a field does not change the annotation string.
 */
public class HomepageSkinConfig {
    @c_2("messageIconUrl")
    public String mMessageIconUrl;

    @c_2("noticeIconUrl")
    public String mNoticeIconUrl;

    @c_2("momentIconUrl")
    public String mMomentsIconUrl;

    @c_2("newsIconUrl")
    public String mNewsIconUrl;

    @c_2("hideStatusBar")
    public boolean mHideStatusBar;

    @c_2("moreIconColor")
    public String mMoreIconColor;

    @c_2("sideBarTopBgUrl")
    public String mSideBarTopBgUrl;

    @c_2("sideBarLeftTopIconUrl")
    public String mSideBarLeftTopIconUrl;

    @c_2("sideBarRightTopIconUrl")
    public String mSideBarRightTopIconUrl;

    @c_2("sideBarBottomBgUrl")
    public String mSideBarBottomBgUrl;

    @c_2("qrCodeIconColor")
    public String mQrCodeIconColor;

    @c_2("settingIconColor")
    public String mSettingIconColor;

    @c_2("sideBarTopTextColor")
    public String mSideBarTopTextColor;

    @c_2("sideBarBottomTextColor")
    public String mSideBarBottomTextColor;

    @c_2("childLockDefaultIconUrl")
    public String mChildLockDefaultIconUrl;

    @c_2("childLockOpenIconUrl")
    public String mChildLockOpenIconUrl;

    /**
     * The nested configs may be null; HomepageSkinManager returns them unchecked.
     */
    @c_2("homeActionBarConfig")
    public homeactionbar.HomeActionBarSkinConfig mActionBarSkinConfig;

    @c_2("bottomActionBarConfig")
    public bottomactionbar.BottomActionBarSkinConfig mBottomActionBarSkinConfig;

    @c_2("sidebarMenuTitleColor")
    public String mSidebarMenuTitleColor;

    @c_2("sidebarMenuEditorTitleColor")
    public String mSidebarMenuEditorTitleColor;

    @c_2("sidebarMenuDescColor")
    public String mSidebarMenuDescColor;

    @c_2("sidebarMenuDefaultColor")
    public String mSidebarMenuDefaultColor;

    @c_2("sidebarMenuSelectedColor")
    public String mSidebarMenuSelectedColor;

    @c_2("sidebarMenuIconSuffix")
    public String mSidebarMenuIconSuffix;

    @c_2("sidebarMenuEditorIconSuffix")
    public String mSidebarMenuEditorIconSuffix;

    @c_2("sidebarArrowColor")
    public String mArrowColor;

    @c_2("sidebarBgColor")
    public String mSidebarBgColor;

    @c_2("nameTextColor")
    public String mNameTextColor;

    @c_2("descTextColor")
    public String mDescTextColor;

    @c_2("socialTextColor")
    public String mSocialTextColor;

    /**
     * HomepageSkinManager.getHomeBottomBarConfig reads this field, so the bottom bar shares this
     * config's source.
     */
    @c_2("homeTabbarConfig")
    public HomeBottomBarSkinConfig mHomeBottomBarSkinConfig;
}
