package photoevent;

import java.util.List;

/**
 * Posted when a page of photos has been merged into a feed list.
 */
public class PhotoListChangedEvent {
    public final List<?> pagePhotos;
    public final List<?> allPhotos;
    public final int pageType;
    public final int changeType;
    public final boolean firstPage;

    public PhotoListChangedEvent(List<?> pagePhotos, List<?> allPhotos, int pageType, int changeType, boolean firstPage) {
        this.pagePhotos = pagePhotos;
        this.allPhotos = allPhotos;
        this.pageType = pageType;
        this.changeType = changeType;
        this.firstPage = firstPage;
    }
}
