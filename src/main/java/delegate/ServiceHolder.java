package delegate;

/**
 * The services handed to a photo feed page's presenter as it is created.
 */
public class ServiceHolder {
}
