package ga1;

/**
 * The upload part of an IM message (what an upload task sends). The first commit names it only as
 * a type.
 */
public interface UploadMessage {
}
