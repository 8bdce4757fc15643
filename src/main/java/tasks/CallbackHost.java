package tasks;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(1239250642); nothing in the program calls a member
 * of it.
 */
public class CallbackHost {
}
