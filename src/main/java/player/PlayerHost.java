package player;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1735132973); nothing in the program calls a member
 * of it.
 */
public class PlayerHost {
}
