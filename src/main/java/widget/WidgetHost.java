package widget;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1164546570); nothing in the program calls a member
 * of it.
 */
public class WidgetHost {
}
