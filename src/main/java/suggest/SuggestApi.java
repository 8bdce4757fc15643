package suggest;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -362955604; nothing in the program calls a member
 * of it.
 */
public class SuggestApi {
}
