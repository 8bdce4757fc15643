package photoinfo;

/**
 * A photo's details as PhotoActionHandler reads them from data (getPhotoObservable) or hands
 * them to a user's photo page (openUserPhoto).
 */
public class PhotoInfo {
}
