package jump;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1735132973; nothing in the program calls a member
 * of it.
 */
public class JumpPlugin {
}
