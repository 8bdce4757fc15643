package tab;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id 420550879; nothing in the program calls a member
 * of it.
 */
public class TabService {
}
