package timer;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -726552878; nothing in the program calls a member
 * of it.
 */
public class TimerScheduler {
}
