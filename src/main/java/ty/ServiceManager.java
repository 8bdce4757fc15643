package ty;

/**
 * The live room's services, looked up by type (a JS command finds its LiveKrnPageHost here).
 */
public interface ServiceManager {
    <T> T getService(Class<T> type);
}
