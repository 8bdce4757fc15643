package voice;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1278985454; nothing in the program calls a member
 * of it.
 */
public class VoiceManager {
}
