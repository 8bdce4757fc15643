package emoji;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1733870463); nothing in the program calls a member
 * of it.
 */
public class EmojiHost {
}
