package emoji;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -764940503; nothing in the program calls a member
 * of it.
 */
public class EmojiPlugin {
}
