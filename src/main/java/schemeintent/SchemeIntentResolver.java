package schemeintent;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1725753642; nothing in the program calls a member
 * of it.
 */
public class SchemeIntentResolver {
}
