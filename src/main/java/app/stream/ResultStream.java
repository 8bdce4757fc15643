package app.stream;

/** A stream of results of a download or load. */
public interface ResultStream<T> {
}
