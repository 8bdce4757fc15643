package popularity;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 492487364; nothing in the program calls a member
 * of it.
 */
public class PopularityManager {
}
