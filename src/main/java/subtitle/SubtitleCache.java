package subtitle;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -211346462; nothing in the program calls a member
 * of it.
 */
public class SubtitleCache {
}
