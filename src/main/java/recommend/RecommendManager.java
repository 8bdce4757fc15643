package recommend;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1410975450; nothing in the program calls a member
 * of it.
 */
public class RecommendManager {
}
