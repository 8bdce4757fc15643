package bridgemodel;

/**
 * Param or result of a bridge call (see app/bridge5).
 */
public class CryptResult {
}
