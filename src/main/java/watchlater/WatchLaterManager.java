package watchlater;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -970427430; nothing in the program calls a member
 * of it.
 */
public class WatchLaterManager {
}
