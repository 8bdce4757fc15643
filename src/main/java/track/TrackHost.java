package track;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1055489474); nothing in the program calls a member
 * of it.
 */
public class TrackHost {
}
