package flows;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1253927577); nothing in the program calls a member
 * of it.
 */
public class FlowHost {
}
