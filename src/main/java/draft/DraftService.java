package draft;

import android.app.Activity;

import app.util3.PostPlugin;

/** The drafts of the post plugin. */
public interface DraftService extends PostPlugin {
    /** Publishes the saved draft with this id from the given page. */
    void publishDraft(Activity activity, String draftId);
}
