package widgets;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1929569646); nothing in the program calls a member
 * of it.
 */
public class WidgetHost {
}
