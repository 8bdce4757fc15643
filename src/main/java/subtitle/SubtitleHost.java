package subtitle;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1341797214); nothing in the program calls a member
 * of it.
 */
public class SubtitleHost {
}
