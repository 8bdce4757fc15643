package account;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id 1975746329; nothing in the program calls a member
 * of it.
 */
public class AccountValidator {
}
