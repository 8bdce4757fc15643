package channel;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1878684066); nothing in the program calls a member
 * of it.
 */
public class ChannelHost {
}
