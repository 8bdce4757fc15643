package emotion;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 250058519; nothing in the program calls a member
 * of it.
 */
public class EmotionPlugin {
}
