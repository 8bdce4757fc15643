package coin;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 979184526; nothing in the program calls a member
 * of it.
 */
public class CoinManager {
}
