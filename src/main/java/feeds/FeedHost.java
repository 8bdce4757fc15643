package feeds;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1135860841); nothing in the program calls a member
 * of it.
 */
public class FeedHost {
}
