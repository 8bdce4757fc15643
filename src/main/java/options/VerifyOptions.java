package options;

/** How the face feature's verification page opens; its plug-in reads it. */
public class VerifyOptions {
}
