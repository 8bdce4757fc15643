package stubs;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(2014077721); nothing in the program calls a member
 * of it.
 */
public class StubHost {
}
