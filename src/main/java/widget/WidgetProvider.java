package widget;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 777197052; nothing in the program calls a member
 * of it.
 */
public class WidgetProvider {
}
