package reply;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-640951009); nothing in the program calls a member
 * of it.
 */
public class ReplyHost {
}
