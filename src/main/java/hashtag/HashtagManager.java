package hashtag;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1601389315; nothing in the program calls a member
 * of it.
 */
public class HashtagManager {
}
