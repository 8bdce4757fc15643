package krninit;

/**
 * Told which source is starting KRN initialization (the RN bridge plug-in, IOC 420550879).
 */
public interface InitHook extends app.bridge.Bridge {

    void init(String source);
}
