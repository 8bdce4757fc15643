package favorite;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1975598500; nothing in the program calls a member
 * of it.
 */
public class FavoriteManager {
}
