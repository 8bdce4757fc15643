package sticker;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -941562155; nothing in the program calls a member
 * of it.
 */
public class StickerPlugin {
}
