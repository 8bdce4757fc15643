package oaid;

/**
 * A vendor-specific source of the advertising OAID.
 */
public interface OaidSupplier {

    boolean isSupported();

    void fetchOaid(OaidCallback callback);
}
