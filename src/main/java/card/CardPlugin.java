package card;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -210663843; nothing in the program calls a member
 * of it.
 */
public class CardPlugin {
}
