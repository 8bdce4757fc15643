package y20;

/**
 * Receiver of the commercial logger's realtime events; set by the host like LogCallback.
 */
public interface RealtimeLogCallback {
}
