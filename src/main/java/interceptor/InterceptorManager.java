package interceptor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1172164786; nothing in the program calls a member
 * of it.
 */
public class InterceptorManager {
}
