package bulletscreen;

/** The bullet screen whose state changed. */
public final class ServiceHolder {
}
