package switches;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1281216952); nothing in the program calls a member
 * of it.
 */
public class SwitchHost {
}
