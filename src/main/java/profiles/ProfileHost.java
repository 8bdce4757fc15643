package profiles;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(987507263); nothing in the program calls a member
 * of it.
 */
public class ProfileHost {
}
