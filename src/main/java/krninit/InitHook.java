package krninit;

/**
 * Told which source is starting KRN initialization.
 */
public interface InitHook {

    void init(String source);
}
