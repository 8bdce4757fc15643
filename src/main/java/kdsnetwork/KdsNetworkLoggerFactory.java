package kdsnetwork;

import logging2.Logger;

/** Makes the logger of one business's optimizer. */
public interface KdsNetworkLoggerFactory {
    Logger createLogger();
}
