package app.feed.ui2;

/**
 * Options of the photo dialog that PhotoActionHandler.showPhotoDialog opens.
 */
public class DialogOptions {
}
