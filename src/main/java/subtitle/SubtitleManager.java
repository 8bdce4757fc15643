package subtitle;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 966572681; nothing in the program calls a member
 * of it.
 */
public class SubtitleManager {
}
