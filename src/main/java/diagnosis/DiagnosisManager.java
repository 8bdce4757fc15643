package diagnosis;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1641220124; nothing in the program calls a member
 * of it.
 */
public class DiagnosisManager {
}
