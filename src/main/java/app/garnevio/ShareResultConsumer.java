package app.garnevio;

import sharemodel.ShareRequest;

/** Takes the outcome of an IM share request. */
public interface ShareResultConsumer {
    void consume(ShareResult result, ShareRequest request);
}
