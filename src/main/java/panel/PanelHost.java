package panel;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(281357151); nothing in the program calls a member
 * of it.
 */
public class PanelHost {
}
