package content;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(2010095884); nothing in the program calls a member
 * of it.
 */
public class ContentHost {
}
