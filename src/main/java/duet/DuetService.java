package duet;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id 756090183; nothing in the program calls a member
 * of it.
 */
public class DuetService {
}
