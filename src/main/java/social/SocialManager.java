package social;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -477843276; nothing in the program calls a member
 * of it.
 */
public class SocialManager {
}
