package app.ad.params;

/**
 * Params of an ad bridge call (see app/ad/bridge).
 */
public class AdLogParams {
}
