package userinfo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1720684487; nothing in the program calls a member
 * of it.
 */
public class UserInfo {
}
