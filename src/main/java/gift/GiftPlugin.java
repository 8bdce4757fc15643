package gift;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -647739804; nothing in the program calls a member
 * of it.
 */
public class GiftPlugin {
}
