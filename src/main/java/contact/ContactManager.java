package contact;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 77935610; nothing in the program calls a member
 * of it.
 */
public class ContactManager {
}
