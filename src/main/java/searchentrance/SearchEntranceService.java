package searchentrance;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-724669335), PLUGIN_MAP id -724669335; nothing in the program calls a member
 * of it.
 */
public class SearchEntranceService {
}
