package app.util5;

/** Receives one result, such as a task status or whether a task was submitted. */
public interface Consumer<T> {
    void accept(T value);
}
