package dialog;

/**
 * Was named by the IOC tables for createPlugin(-791572483), which is the upload plugin
 * (album.picker.AlbumPickerImpl casts it so); nothing names or calls it now.
 */
public class DialogHost {
}
