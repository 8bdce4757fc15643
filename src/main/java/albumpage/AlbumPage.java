package albumpage;

/** A page of the album screen, possibly hosting child pages of its own. */
public interface AlbumPage {
    void onPageAction();

    boolean hasChildPages();

    boolean isPageVisible();

    boolean isPageSelected();

    boolean isSinglePage();

    boolean isPageActive();
}
