package app.share.callback;

/** Told how sharing a URL ended; the sharer calls it back with its own result. */
public interface UrlShareListener {
}
