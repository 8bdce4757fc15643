package keyword;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id -1731427037; nothing in the program calls a member
 * of it.
 */
public class KeywordService {
}
