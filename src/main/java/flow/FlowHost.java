package flow;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1648010557); nothing in the program calls a member
 * of it.
 */
public class FlowHost {
}
