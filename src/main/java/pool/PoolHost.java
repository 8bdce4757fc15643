package pool;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1497343380); nothing in the program calls a member
 * of it.
 */
public class PoolHost {
}
