package multiaccount;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id -1546603246; nothing in the program calls a member
 * of it.
 */
public class MultiAccountService {
}
