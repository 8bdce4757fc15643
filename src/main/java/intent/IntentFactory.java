package intent;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 810507122; nothing in the program calls a member
 * of it.
 */
public class IntentFactory {
}
