package playercontrol;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(2084823089); nothing in the program calls a member
 * of it.
 */
public class ControlHost {
}
