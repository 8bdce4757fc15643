package signal;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 324294162; nothing in the program calls a member
 * of it.
 */
public class SignalMonitor {
}
