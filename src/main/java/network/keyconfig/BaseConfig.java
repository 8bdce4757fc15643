package network.keyconfig;

/** The base part of the key config the server sends: its clock at the time it answered. */
public class BaseConfig {
    public Long mServerTimestamp;

    public Long getServerTimestamp() {
        return mServerTimestamp;
    }
}
