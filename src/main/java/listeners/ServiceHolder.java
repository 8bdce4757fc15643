package listeners;

/** A listener that a KRN business registers under its name in the ListenerRegistry. */
public interface ServiceHolder {
}
