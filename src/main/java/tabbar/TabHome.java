/*
 * One shared spec for the home tab, made when the class loads; the private constructor keeps
 * INSTANCE the only instance.
 */
package tabbar;

import com.kuaishou.llmerchant.R;

/**
 * The "home" tab: a KRN page.
 */
public final class TabHome extends TabSpec {
    public static final TabHome INSTANCE = new TabHome();

    private TabHome() {
        super("home", "krn", "llmerchant://krn?bundleId=SyvoRaMerchantHome&componentName=Home&themeStyle=1&isReportTTI=1&hasBack=0", R.string.tab_home,
                R.drawable.tab_icon_home_selected, R.drawable.tab_icon_home);
    }
}
