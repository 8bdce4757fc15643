package draft;

/**
 * The draft of a post being uploaded, that the music panel host attaches music to. Only the post plugin, loaded at run time, reads it.
 */
public interface UploadDraftContext {
}
