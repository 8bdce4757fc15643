package tasks;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(-1358959810); nothing in the program calls a member
 * of it.
 */
public class RunnerHost {
}
