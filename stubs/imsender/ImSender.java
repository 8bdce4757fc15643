package imsender;

import app.garnevio.ImListener;

/**
 * Stand-in for the IM SDK's sender side: the listeners that hear the answer to a share request,
 * kept by the request's transaction.
 */
public interface ImSender {
    void registerListener(String transaction, ImListener listener);

    void unregisterListener(String transaction, ImListener listener);
}
