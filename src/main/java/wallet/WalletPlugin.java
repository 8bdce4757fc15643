package wallet;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1484916017; nothing in the program calls a member
 * of it.
 */
public class WalletPlugin {
}
