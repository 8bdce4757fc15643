package timer;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1295466596); nothing in the program calls a member
 * of it.
 */
public class TimerHost {
}
