package nativedelegate;

/**
 * What the JS engine calls back into the app for.
 */
public class KrnNativeDelegate {
}
