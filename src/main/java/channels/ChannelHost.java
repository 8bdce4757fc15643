package channels;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1275906972); nothing in the program calls a member
 * of it.
 */
public class ChannelHost {
}
