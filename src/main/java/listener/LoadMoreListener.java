package listener;

/** Registered with a list's LoadMoreHelper. */
public interface LoadMoreListener {
}
