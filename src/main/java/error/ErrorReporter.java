package error;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1141146084; nothing in the program calls a member
 * of it.
 */
public class ErrorReporter {
}
