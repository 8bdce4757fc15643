package tabs;

import contact.ContactNameHelper;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(661942284): the contact-name
 * service, which app/relation/alias reads as contact.ContactNameHelper. No member of it is called.
 */
public class ItemHost implements ContactNameHelper {
}
