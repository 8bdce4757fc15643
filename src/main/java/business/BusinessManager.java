package business;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1510684645; nothing in the program calls a member
 * of it.
 */
public class BusinessManager {
}
