package corona;

/** Reads a feed's corona meta (SelectedCommentPresenter does it inline). */
public final class CoronaMetaHelper {
    private CoronaMetaHelper() {
    }
}
