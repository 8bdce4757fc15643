package postevent;

import bridgeapi.DraftRecommendParams;

/** The page's draft recommendation, for the draft bubble. */
public class DraftBubbleEvent {
    public final DraftRecommendParams mParams;

    public DraftBubbleEvent(DraftRecommendParams params) {
        mParams = params;
    }
}
