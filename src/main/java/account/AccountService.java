package account;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id 170447801; nothing in the program calls a member
 * of it.
 */
public class AccountService {
}
