package avatar;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -828662326; nothing in the program calls a member
 * of it.
 */
public class VerifiedAvatar {
}
