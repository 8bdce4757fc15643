package play;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(5639491); nothing in the program calls a member
 * of it.
 */
public class PlayHost {
}
