package photodetail;

import app.photo.detail.PhotoDetailHost;

/** The photo detail plugin: the state of the photos it shows, or null when there is none. */
public interface PhotoDetailPlugin {
    PhotoDetailHost getPhotoState();
}
