package audiovideo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(298189683); nothing in the program calls a member
 * of it.
 */
public class AudioHost {
}
