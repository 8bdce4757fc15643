package contact;

/**
 * The contact-name service (IOC singleton 661942284), the receiver of the contact-name lookup's
 * patch hook. No member of it is called.
 */
public interface ContactNameHelper {
}
