package network.keyconfig;

/**
 * The part of the network key config that holds the CDN degrade rules. No field of it is read or set in the
 * program, so it holds none.
 */
public class KeyConfigCdnDegrade {
}
