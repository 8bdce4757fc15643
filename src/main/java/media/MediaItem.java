package media;

import java.io.Serializable;

/**
 * One photo or video picked in the album; the album plug-in gives the selected ones back.
 */
public interface MediaItem extends Serializable {
}
