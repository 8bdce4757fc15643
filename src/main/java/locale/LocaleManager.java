package locale;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 141591655; nothing in the program calls a member
 * of it.
 */
public class LocaleManager {
}
