/*
 * One shared spec for the message tab, made when the class loads.
 */
package tabbar;

import com.kuaishou.llmerchant.R;

/**
 * The "message" tab: a KRN page.
 */
public final class TabMessage extends TabSpec {
    public static final TabMessage INSTANCE = new TabMessage();

    private TabMessage() {
        // The selected icon comes before the unselected one, matching TabSpec's iconRes then
        // unselectedIconRes order.
        super("message", "krn", "llmerchant://krn?bundleId=SyvoRaMerchantMessage&componentName=Message&themeStyle=1&hasBack=0", R.string.tab_message,
                R.drawable.tab_icon_message_selected, R.drawable.tab_icon_message);
    }
}
