package vip;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -602662273; nothing in the program calls a member
 * of it.
 */
public class VipManager {
}
