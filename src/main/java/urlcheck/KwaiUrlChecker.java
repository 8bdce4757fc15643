package urlcheck;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1275906972; nothing in the program calls a member
 * of it.
 */
public class KwaiUrlChecker {
}
