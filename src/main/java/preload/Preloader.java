package preload;

/**
 * A preload that holds what it loaded until it is closed (app/rx/util/CloseAction closes it when
 * the stream that used it ends).
 */
public interface Preloader {
    void close();
}
