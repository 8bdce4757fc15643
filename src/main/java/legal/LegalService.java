package legal;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id -439371630; nothing in the program calls a member
 * of it.
 */
public class LegalService {
}
