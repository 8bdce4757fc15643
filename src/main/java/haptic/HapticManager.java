package haptic;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -2142134456; nothing in the program calls a member
 * of it.
 */
public class HapticManager {
}
