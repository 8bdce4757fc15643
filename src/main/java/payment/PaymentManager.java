package payment;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 2099502800; nothing in the program calls a member
 * of it.
 */
public class PaymentManager {
}
