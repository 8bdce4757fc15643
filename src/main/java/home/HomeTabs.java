package home;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1199342085; nothing in the program calls a member
 * of it.
 */
public class HomeTabs {
}
