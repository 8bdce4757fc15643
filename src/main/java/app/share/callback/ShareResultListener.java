package app.share.callback;

/** Told how a share of some content ended. */
public interface ShareResultListener {
}
