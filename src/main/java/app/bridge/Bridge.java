package app.bridge;

/**
 * The RN bridge plug-in: set up once for the source that first needs it.
 */
public interface Bridge {
    void init(String source);
}
