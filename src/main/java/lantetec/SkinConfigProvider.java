/*
 * Contract for deciding whether the home skin is on and for reading either the whole page config
 * or its two bottom-bar parts.
 */
package lantetec;

public interface SkinConfigProvider {

    boolean isSkinEnabled();

    HomepageSkinConfig getSkinConfig();

    boolean isSkinEnabledForBottomBar();

    HomeBottomBarSkinConfig getHomeBottomBarConfig();

    bottomactionbar.BottomActionBarSkinConfig getBottomActionBarConfig();
}
