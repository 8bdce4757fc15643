package auth;

/** The holder that AppMetaDataReader.getMetaValue reads for; it is only handed to the patch hook. */
public final class KrnPageLoadTimeReport {
}
