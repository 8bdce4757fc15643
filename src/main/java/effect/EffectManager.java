package effect;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 267047953; nothing in the program calls a member
 * of it.
 */
public class EffectManager {
}
