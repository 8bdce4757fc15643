package recording;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id 1756533810; nothing in the program calls a member
 * of it.
 */
public class RecordingService {
}
