package schemeintent;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1313330233; nothing in the program calls a member
 * of it.
 */
public class SchemeIntentManager {
}
