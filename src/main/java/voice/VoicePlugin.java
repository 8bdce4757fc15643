package voice;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 2070348348; nothing in the program calls a member
 * of it.
 */
public class VoicePlugin {
}
