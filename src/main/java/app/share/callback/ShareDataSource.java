package app.share.callback;

/** What a share dialog shares, handed to the dialog when it opens. */
public interface ShareDataSource {
}
