package nickname;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -83154551; nothing in the program calls a member
 * of it.
 */
public class NicknameManager {
}
