package avatar;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1484916017); nothing in the program calls a member
 * of it.
 */
public class AvatarHost {
}
