package network.keyconfig;

/**
 * The part of the network key config that holds the error-toast policy. No field of it is read or set in the
 * program, so it holds none.
 */
public class KeyConfigErrorToastPolicy {
}
