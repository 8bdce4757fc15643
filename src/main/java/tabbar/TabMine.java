/*
 * One shared spec for the mine tab; the private constructor keeps INSTANCE the only instance.
 */
package tabbar;

import com.kuaishou.llmerchant.R;

/**
 * The "mine" tab: a KRN page.
 */
public final class TabMine extends TabSpec {
    public static final TabMine INSTANCE = new TabMine();

    private TabMine() {
        super("mine", "krn", "llmerchant://krn?bundleId=SyvoRaMerchantMine&componentName=Mine&themeStyle=1&hasBack=0", R.string.tab_mine,
                R.drawable.tab_icon_mine_selected, R.drawable.tab_icon_mine);
    }
}
