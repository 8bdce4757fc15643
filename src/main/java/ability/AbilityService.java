package ability;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id -1083079096; nothing in the program calls a member
 * of it.
 */
public class AbilityService {
}
