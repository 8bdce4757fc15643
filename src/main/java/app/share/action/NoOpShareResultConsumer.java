package app.share.action;

import app.garnevio.ShareResult;
import app.garnevio.ShareResultConsumer;
import sharemodel.ShareRequest;

public class NoOpShareResultConsumer implements ShareResultConsumer {
    /**
     * Discards every result, for callers that need a consumer but ignore outcomes.
     */
    @Override
    public void consume(@f0.a_2 ShareResult result, @f0.a_2 ShareRequest request) {
    }
}
