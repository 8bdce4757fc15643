package playercontrol;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(205700492); nothing in the program calls a member
 * of it.
 */
public class PlayerHost {
}
