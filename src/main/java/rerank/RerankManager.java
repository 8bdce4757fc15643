package rerank;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 999921421; nothing in the program calls a member
 * of it.
 */
public class RerankManager {
}
