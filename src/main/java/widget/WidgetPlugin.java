package widget;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 604188205; nothing in the program calls a member
 * of it.
 */
public class WidgetPlugin {
}
