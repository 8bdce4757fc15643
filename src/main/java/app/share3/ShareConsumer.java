package app.share3;

/** Share-panel setting handed from the builder to the configuration. */
public interface ShareConsumer {
}
