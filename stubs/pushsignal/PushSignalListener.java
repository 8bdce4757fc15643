package pushsignal;

/**
 * Stands in for the push SDK's signal listener: the long-connection push service (not in this
 * build) hands each received signal to it.
 */
public interface PushSignalListener {

    void onSignalReceived(String dataType, String pushType, byte[] message);
}
