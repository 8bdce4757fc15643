package app.util5;

/**
 * Opens the transaction that a fragment pager strategy adds, removes and caps its fragments in.
 */
public interface TransactionStarter<T> {
    T get();
}
