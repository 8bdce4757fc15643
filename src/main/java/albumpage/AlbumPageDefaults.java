package albumpage;

import androidx.fragment.app.Fragment;

/**
 * Visibility rules shared by album pages. A page is selected when no album page hosts it, or when
 * its host shows it as the current page; it is active when it is both visible and selected.
 */
public final class AlbumPageDefaults {
    private AlbumPageDefaults() {
    }

    public static boolean isPageVisible(AlbumPage page) {
        return page instanceof Fragment && ((Fragment) page).isVisible();
    }

    public static boolean isPageSelected(AlbumPage page) {
        if (!(page instanceof Fragment)) {
            return false;
        }
        Fragment parent = ((Fragment) page).getParentFragment();
        if (!(parent instanceof AlbumPage) || !((AlbumPage) parent).hasChildPages()) {
            return true;
        }
        return ((AlbumPage) parent).isPageSelected() && ((Fragment) page).isResumed();
    }

    public static boolean isPageActive(AlbumPage page) {
        return isPageVisible(page) && isPageSelected(page);
    }
}
