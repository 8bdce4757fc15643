package journey;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 332382458; nothing in the program calls a member
 * of it.
 */
public class JourneyPlugin {
}
