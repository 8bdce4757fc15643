package error;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1992276293; nothing in the program calls a member
 * of it.
 */
public class ErrorHandler {
}
