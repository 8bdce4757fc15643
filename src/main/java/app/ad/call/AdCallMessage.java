package app.ad.call;

/**
 * The message of a callAdBridge call (see app/ad/bridge/AdCallBridge).
 */
public class AdCallMessage {
}
