package qr;

/** The QR plugin's native libraries: whether they are loaded, and a request to fetch and load them. */
public interface QrSoLoadService {
    boolean isSoListLoaded();

    boolean isMmuLibLoaded();

    void requireLoad();
}
