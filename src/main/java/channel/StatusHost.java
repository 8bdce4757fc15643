package channel;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-2117944241); nothing in the program calls a member
 * of it.
 */
public class StatusHost {
}
