package krnproviderimpl;

/**
 * The provider of the app's services to KRN when the app registers none.
 */
public class KrnDefaultProvider {
}
