package hardware;

import network.KdsLogger;

/** The host resolver the client uses unless told otherwise: the system's own name lookup. */
public final class DefaultKdsLogger implements KdsLogger {
}
