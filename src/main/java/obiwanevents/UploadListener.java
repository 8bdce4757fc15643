package obiwanevents;

/** Told of log-retrieval uploads (obiwan.ObiwanConfig keeps the list); no member is called. */
public interface UploadListener {
}
